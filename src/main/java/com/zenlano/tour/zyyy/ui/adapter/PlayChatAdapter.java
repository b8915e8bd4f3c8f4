/*
 * Draws the play dialog's chat stream. Each PlayChatBean's viewType picks one of eight holder
 * kinds, from a scenic image card and a guide-audio player to asked questions, answers, tips and
 * related questions. onCreateViewHolder and onBindViewHolder switch on the same codes, which
 * getItemViewType reads from the bean. Click, long-click and seek handlers act only while a
 * listener is set. All of them except the tip click cast the listener to
 * PlayDialogItemClickHandler to reach the dialog activity and its players. The state they share is
 * the bean list, read on every bind, and the static TipState.clicked flag.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import app.network.AudioPlayer;
import app.tour.guide.core.manager.TipState;
import app.ui.callback.PlayDialogItemClickHandler;
import app.ui.adapters.listeners.PlayRelatedQuestionClickListener;

import util.device.DeviceBrandUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PlayChatAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by position when binding and when looking up view types. A null list shows
     * no rows, because getItemCount then returns 0.
     */
    public List<PlayChatBean> beans;
    public Context context;
    public PlayChatAdapter(List<PlayChatBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        MMKV.defaultMMKV();
    }

    /**
     * Null until setViewClickListener is called. While it is null, every click, long-click and
     * seek handler below does nothing.
     */
    public OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    // The listener is always the play dialog's handler, whose activity is used directly
    public void onSpotListClick(View view) {
        if (viewClickListener != null) {
            PlayDialogItemClickHandler handler = (PlayDialogItemClickHandler) viewClickListener;
            // Sticky posting keeps the event for subscribers that register later, so the spot list
            // can still be picked up after the new activity starts. The current spot is passed
            // separately in the bundle.
            EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SPOT_LIST", handler.activity.spotList));
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SELECT_SPOT", handler.activity.spot);
            handler.activity.startActivity(RectifyActivity.class, bundle);
        }
    }

    // Pauses the guide audio, or stops the speech and starts the guide audio
    public void onPlayClick(PlayChatBean text, View view) {
        if (viewClickListener != null) {
            text.isPlaying();
            PlayDialogItemClickHandler handler = (PlayDialogItemClickHandler) viewClickListener;
            // Pausing takes priority whenever guide audio is already running; speech is checked
            // only when it is not.
            if (handler.activity.voicePlayer.isPlaying()) {
                handler.activity.voicePlayer.pause();
            } else {
                PlayDialogActivity activity = handler.activity;
                AudioPlayer speechPlayer = activity.ttsPlayer;
                if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                    speechPlayer.stop();
                    PlayDialogActivity currentActivity = handler.activity;
                    // The streaming synthesis in nuiEngine is stopped only when the activity's
                    // ttsPlaying flag is set, after the speech player itself has stopped.
                    if (currentActivity.ttsPlaying) {
                        currentActivity.nuiEngine.stopStreamInputTts();
                    }
                    handler.activity.voicePlayer.play();
                } else {
                    activity.voicePlayer.play();
                }
            }
        }
    }

    public void onTipClick(View view) {
        if (viewClickListener != null) {
            // Sets a static flag instead of calling the listener, so any code that reads TipState
            // sees the click; without a listener nothing happens.
            TipState.clicked = true;
        }
    }

    /**
     * Every handler in this class casts it to PlayDialogItemClickHandler, so any other
     * implementation fails with ClassCastException on the first click.
     */
    public interface OnViewClickListener {
        /**
         * Called with the answer text, or with an empty string for guide text, together with the
         * adapter position of the long-pressed row.
         */
        void onTextLongClick(String str, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The codes match PlayChatBean viewType values; 104 and any code not listed fall through
        // to the answer layout.
        switch (viewType) {
            case 99:
                //景区简介
                return new ImageViewHolder(inflater.inflate(R.layout.item_play_chat_scenic_image, parent, false));
            case 101:
                //默认语录
                return new DefaultTalkViewHolder(inflater.inflate(R.layout.item_play_chat_default_talk, parent, false));
            case 100:
                //景点简介
                return new PlayViewHolder(inflater.inflate(R.layout.item_play_chat_play, parent, false));
            case 103:
                //提问
                return new AskViewHolder(inflater.inflate(R.layout.item_play_chat_ask, parent, false));
            case 108:
                //空白
                return new EmptyViewHolder(inflater.inflate(R.layout.item_play_chat_empty, parent, false));
            case 107:
                //提示
                return new ActionViewHolder(inflater.inflate(R.layout.item_play_chat_action, parent, false));
            case 109:
                //相关问题
                return new RelatedQuestionViewHolder(inflater.inflate(R.layout.item_play_chat_related_question, parent, false));
            default:
                //回答
                return new AnswerViewHolder(inflater.inflate(R.layout.item_play_chat_answer, parent, false));
        }
    }

    /**
     * Turns milliseconds into minutes and seconds: 125000 gives 125 seconds, shown as "02:05".
     * Minutes do not wrap at the hour, so 3725000 gives "62:05".
     */
    public final String formatTime(long duration) {
        long m = (duration / 1000) % 60;
        long h = (duration / 1000) / 60;
        return String.format("%02d:%02d", h, m);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PlayChatBean text = beans.get(position);

        // Each case casts the holder that onCreateViewHolder made for the same code. Code 108
        // needs no data, and any code without a case here is left unbound, even though it was
        // given an answer layout.
        switch (text.getViewType()) {
            case 99:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Rounds only the top two corners, with radius 12. The placeholder shows while the
                // image loads, and a separate error image shows if loading fails.
                float radius = 12.0F;

                RoundedCornersTransform chatImageOptions = new RoundedCornersTransform(context, radius);
                chatImageOptions.roundTopLeft = true;
                chatImageOptions.roundTopRight = true;
                chatImageOptions.roundBottomLeft = false;
                chatImageOptions.roundBottomRight = false;

                RequestOptions requestOptions = ((RequestOptions) new RequestOptions().placeholder(R.drawable.default_scene_image)).transform(chatImageOptions);


                ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView).load(text.getSpotLogo()).placeholder(R.drawable.default_scene_image))
                        .error(R.drawable.default_scene_image_error))
                        .apply(requestOptions)
                        .into(imageViewHolder.coverImage);

                // The location line and the action button take each other's place. A non-empty
                // province and city name shows the location; otherwise the button that opens the
                // spot list is shown.
                if (!TextUtils.isEmpty(text.getProvince_city_name())) {
                    imageViewHolder.locationText.setText(text.getProvince_city_name());
                    imageViewHolder.locationText.setVisibility(View.VISIBLE);
                    imageViewHolder.actionButton.setVisibility(View.GONE);
                } else {
                    imageViewHolder.locationText.setVisibility(View.GONE);
                    imageViewHolder.actionButton.setVisibility(View.VISIBLE);
                }

                // Set on every bind because holders are recycled, so the newest binding replaces
                // the earlier listener.
                imageViewHolder.actionButton.setOnClickListener(this::onSpotListClick);
                break;
            case 101:
                DefaultTalkViewHolder defaultTalkViewHolder = (DefaultTalkViewHolder) holder;
                defaultTalkViewHolder.talkText.setText(text.getDefault_talk());
                break;
            case 100:
                PlayViewHolder playViewHolder = (PlayViewHolder) holder;
                // Only on these three brands, and only when version control is loaded with a
                // non-zero vip_state, the scroll view of the guide text is fixed at 340dp. The
                // cast requires the scroll view's parent to be a ConstraintLayout.
                if (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
                    VersionControlBean versionControlBean = AppUtils.versionControl;
                    if (versionControlBean != null && versionControlBean.getVip_state() != 0) {
                        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) playViewHolder.scrollView.getLayoutParams();
                        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(340.0F);
                        playViewHolder.scrollView.setLayoutParams(layoutParams);
                    }
                }
                playViewHolder.guideText.setText(text.getTextGuide());
                playViewHolder.currentTimeText.setText(formatTime(text.getPlayPosition()));
                playViewHolder.durationText.setText(formatTime(text.getPlayDuration()));
                // Max and progress use the bean's millisecond values, the same ones formatTime
                // shows as text, so the thumb position and the time labels agree.
                playViewHolder.progressBar.setMax(text.getPlayDuration());
                playViewHolder.progressBar.setProgress(text.getPlayPosition());

                // A playing item gets the chat_play background and any other item gets chat_pause.
                // The background is set on each bind, so a recycled holder never keeps the old
                // icon.
                int res = R.drawable.chat_pause;
                if (text.isPlaying()) {
                    res = R.drawable.chat_play;
                }
                playViewHolder.playButton.setBackgroundResource(res);
                playViewHolder.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // Seeks only when the user lets go of the bar, using the SeekBar value as
                    // milliseconds into the activity's media player. Progress changes while
                    // dragging are ignored, and nothing happens if the player has not been
                    // created.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (viewClickListener != null) {
                            int progress = seekBar.getProgress();
                            MediaPlayer mediaPlayer = ((PlayDialogItemClickHandler) viewClickListener).activity.voicePlayer.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.seekTo(progress);
                            }
                        }
                    }
                });

                playViewHolder.playButton.setOnClickListener(v -> onPlayClick(text, v));
                playViewHolder.guideText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long click on guide text passes an empty string with the position,
                        // while an answer passes its own text. Returning true consumes the event,
                        // so no click follows.
                        if (viewClickListener != null) {
                            ((PlayDialogItemClickHandler) viewClickListener).onTextLongClick("", position);
                        }
                        return true;
                    }
                });

                break;
            case 107:

                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                // Tip rows carry no data; only the click handler is attached.
                actionViewHolder.actionText.setOnClickListener(this::onTipClick);

                break;
            case 103:

                AskViewHolder askViewHolder = (AskViewHolder) holder;
                askViewHolder.askText.setText(text.getAsk());

                break;
            case 109:

                RelatedQuestionViewHolder relatedQuestionViewHolder = (RelatedQuestionViewHolder) holder;

                RecyclerView relatedList = relatedQuestionViewHolder.relatedList;


                List<ScenicRelatedQuestionBean> relatedQuestion = text.getRelatedQuestion();
                // A new inner adapter and layout manager are built on every bind, so the nested
                // list always shows this bean's questions. The click listener receives the same
                // list and this adapter.
                BaseQuickAdapter<ScenicRelatedQuestionBean, BaseViewHolder> quickAdapter = new ScenicRelatedQuestionAdapter(relatedQuestion);
                relatedList.setLayoutManager(new LinearLayoutManager(context));
                relatedList.setAdapter(quickAdapter);
                quickAdapter.setOnItemClickListener(new PlayRelatedQuestionClickListener(this, relatedQuestion));

                break;
            case 104:
                AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
                answerViewHolder.answerText.setText(text.getAnswer());

                answerViewHolder.answerText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (viewClickListener != null) {
                            ((PlayDialogItemClickHandler) viewClickListener).onTextLongClick(text.getAnswer(), position);
                        }
                        return true;
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return the same codes that onCreateViewHolder switches on. It would throw on a null
        // list, but RecyclerView only asks for positions below getItemCount.
        return beans.get(position).getViewType();
    }

    // 定义 ViewHolder 类

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for code 99: the cover image, the location line and the button that opens the
         * spot list.
         */
        public ImageView coverImage;
        public TextView locationText, actionButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_image);
            actionButton = itemView.findViewById(R.id.action_button);
            locationText = itemView.findViewById(R.id.location);
        }
    }

    public class DefaultTalkViewHolder extends RecyclerView.ViewHolder {
        public TextView talkText;

        public DefaultTalkViewHolder(@NonNull View itemView) {
            super(itemView);
            talkText = itemView.findViewById(R.id.talk_text);

        }
    }

    /**
     * Holder for code 100. onBindViewHolder uses the guide text, time labels, seek bar, play
     * button and scroll view, and leaves coverImage, titleText and subtitleText unset.
     */
    public class PlayViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText, subtitleText, guideText, currentTimeText, durationText;
        public SeekBar progressBar;
        public ImageView playButton;
        public ScrollView scrollView;

        public PlayViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_image);
            titleText = itemView.findViewById(R.id.action_button);
            subtitleText = itemView.findViewById(R.id.location);
            guideText = itemView.findViewById(R.id.guide_text);
            currentTimeText = itemView.findViewById(R.id.current_time);
            durationText = itemView.findViewById(R.id.duration_text);
            progressBar = itemView.findViewById(R.id.progress_bar);
            playButton = itemView.findViewById(R.id.play_button);
            scrollView = itemView.findViewById(R.id.scrollView);

        }
    }

    /**
     * Holder for code 104 and any code not listed; only code 104 binds its text.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView answerText;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.answer_text);

        }
    }

    public class AskViewHolder extends RecyclerView.ViewHolder {
        public TextView askText;

        public AskViewHolder(@NonNull View itemView) {
            super(itemView);
            askText = itemView.findViewById(R.id.ask_text);

        }
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public TextView actionText;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            actionText = itemView.findViewById(R.id.action_text);

        }
    }

    /**
     * Holder for code 108, a blank row with no views to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for code 109; its nested RecyclerView gets a new adapter on each bind.
     */
    public class RelatedQuestionViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView relatedList;

        public RelatedQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            relatedList = itemView.findViewById(R.id.related_list);

        }
    }
}
