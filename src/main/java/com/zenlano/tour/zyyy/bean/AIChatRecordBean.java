/*
 * Holds one question-and-answer record with its author fields, two flags, a nested ChatList and a
 * list of TravelAiAnswer items, all through public fields and plain accessors. Primitive fields
 * read 0 or false until set, while object fields read null.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;
import java.util.List;

public class AIChatRecordBean implements Serializable {
    /**
     * id is a long while ChatList.id is an int, so the two cannot be swapped without a range
     * check.
     */
    public long id;
    public String ask;
    public String answer;
    public ChatList chat_list;
    /**
     * created_at is stored as a raw long; its unit is fixed by whoever fills it, not by this
     * class.
     */
    public long created_at;
    public long account_id;
    public String account_avatar;
    public boolean is_copied;
    public boolean is_first_chat;
    /**
     * Java serialization of a record succeeds only if this list is null or its elements are
     * serializable as well.
     */
    public List<TravelAiAnswer> json_contents;

    public long getId() {
        return id;
    }

    public String getAsk() {
        return ask;
    }

    public String getAnswer() {
        return answer;
    }

    public ChatList getChat_list() {
        return chat_list;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAccount_avatar() {
        return account_avatar;
    }

    public boolean isIs_copied() {
        return is_copied;
    }

    public boolean isIs_first_chat() {
        return is_first_chat;
    }

    public List<TravelAiAnswer> getJson_contents() {
        return json_contents;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setChat_list(ChatList chat_list) {
        this.chat_list = chat_list;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAccount_avatar(String account_avatar) {
        this.account_avatar = account_avatar;
    }

    public void setIs_copied(boolean is_copied) {
        this.is_copied = is_copied;
    }

    public void setIs_first_chat(boolean is_first_chat) {
        this.is_first_chat = is_first_chat;
    }

    public void setJson_contents(List<TravelAiAnswer> json_contents) {
        this.json_contents = json_contents;
    }

    /**
     * ChatList is a non-static inner class, so creating one needs an enclosing record (record.new
     * ChatList()), and serializing it also writes that enclosing record.
     */
    public class ChatList implements Serializable {
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
