/*
 * Renders a chat transcript of PlayChatBean items as a RecyclerView. Each bean's view-type code
 * picks a holder layout in onCreateViewHolder and the matching branch in onBindViewHolder. Answer
 * text and travel answers go through one Markwon Markdown renderer built in the constructor.
 * Recommendation, AI scenic and travel rows each build fresh nested adapters for inner lists, and
 * their click listeners receive this adapter. Binding a recommendation row overwrites the shared
 * fields currentBean, exampleQuestions, recommendedRecords, recommendedAdapter and exampleAdapter,
 * so these always describe the recommendation row bound most recently.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenlano.tour.zyyy.bean.AiRecommendedBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.RecommendedBean;
import com.zenlano.tour.zyyy.bean.RecommendedRecordsBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.TravelBean;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import app.ui.adapters.listeners.AiChatExampleClickListener;
import app.ui.adapters.listeners.AiChatScenicClickListener;
import app.ui.adapters.listeners.AiChatScenicSpotClickListener;
import app.ui.adapters.listeners.AiChatSpotIdClickListener;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AiChatAdapter extends RecyclerView.Adapter{
    /**
     * The constructor stores the caller's list reference, so the caller's later edits show up once
     * the adapter is notified.
     */
    public List<PlayChatBean> items;
    public Context context;
    public Markwon markdownRenderer;
    /**
     * Copied into the nested adapters only at bind time, so a new location reaches only rows bound
     * afterwards.
     */
    public double latitude, longitude;

    public List<String> exampleQuestions;

    public AiExampleAdapter exampleAdapter;

    public RecommendedAdapter recommendedAdapter;

    public ViewClickListener viewClickListener;

    /**
     * Builds the Markdown renderer once, so every bound row shares the same Markwon instance.
     */
    public AiChatAdapter(List<PlayChatBean> items, Context context) {
        this.items = items;
        this.context = context;

        // build the markdown renderer with the core plugin
        ArrayList<MarkwonPlugin> coreProviders = new ArrayList<>(3);
        // With the SPANNABLE buffer type, Markwon sets the rendered text on the TextView as a
        // spannable.
        TextView.BufferType resultType = TextView.BufferType.SPANNABLE;
        coreProviders.add(CorePlugin.create());
        coreProviders.add(CorePlugin.create());

        if (coreProviders.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. " +
                    "Use #usePlugin method to add them");
        }

        markdownRenderer = Markwon.builder(context).usePlugins(coreProviders).bufferType(resultType).build();
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own code becomes the view type, so a bean with code 103 always gets an
        // AskViewHolder from onCreateViewHolder.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayChatBean item = items.get(position);
        // Each case casts to the holder type that onCreateViewHolder makes for the same code. A
        // code with no case here, such as 106, gets a TravelViewHolder there but nothing is bound
        // to it.
        switch (item.getViewType()) {
            case 104:
                AnswerViewHolder answerViewHolder = ((AnswerViewHolder) holder);
                markdownRenderer.setMarkdown(answerViewHolder.answerView, item.getAnswer());
                // Returning true marks the long press as consumed, so no other long-click handling
                // runs on the answer text.
                answerViewHolder.answerView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                break;
            case 103:
                AskViewHolder askViewHolder = ((AskViewHolder) holder);
                askViewHolder.askView.setText(item.getAsk());
                break;
            case 101:
                // Points at the recommendation bean bound most recently, overwritten on each such
                // bind.
                currentBean = item;
                RecommendedViewHolder holder1 = (RecommendedViewHolder) holder;
                exampleQuestions = item.getAsk_example();
                RecommendedBean recommendedBean = item.getRecommendedBean();
                // With no RecommendedBean, the title, words and recommended list are left as they
                // were, and the example list below is still rebuilt.
                if (recommendedBean != null) {
                    holder1.titleView.setText(recommendedBean.getRecommended_title());
                    holder1.wordsView.setText(recommendedBean.getRecommended_words());

                    recommendedRecords = recommendedBean.getRecords();
                    // Visibility is set in both branches because holders are reused. A null or
                    // empty record list hides the title, the words and the list together.
                    if (recommendedRecords == null || recommendedRecords.size() == 0) {
                        holder1.titleView.setVisibility(View.GONE);
                        holder1.wordsView.setVisibility(View.GONE);
                        holder1.recommendedList.setVisibility(View.GONE);
                    } else {
                        holder1.titleView.setVisibility(View.VISIBLE);
                        holder1.wordsView.setVisibility(View.VISIBLE);
                        holder1.recommendedList.setVisibility(View.VISIBLE);
                    }

                    // A new nested adapter is built on every bind, and it takes the user location
                    // as it stands at this moment.
                    recommendedAdapter = new RecommendedAdapter(recommendedRecords);
                    recommendedAdapter.userLatitude = latitude;
                    recommendedAdapter.userLongitude = longitude;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    holder1.recommendedList.setLayoutManager(linearLayoutManager);
                    holder1.recommendedList.setAdapter(recommendedAdapter);
                    recommendedAdapter.setOnItemClickListener(new AiChatSpotIdClickListener(this));
                }

                exampleAdapter = new AiExampleAdapter(exampleQuestions);
                // Span count 2 with HORIZONTAL orientation lays the example questions out in two
                // rows that scroll sideways.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                holder1.exampleList.setLayoutManager(layoutManager);
                holder1.exampleList.setAdapter(exampleAdapter);
                exampleAdapter.setOnItemClickListener(new AiChatExampleClickListener(this));
                break;
            case 105:
                AiRecommendedViewHolder holder3 = (AiRecommendedViewHolder) holder;
                AiRecommendedBean aiRecommendedBean = item.getAiRecommendedBean();
                RecyclerView aiRecommendList = holder3.scenicList;
                List<ScenicAreaBean> data = aiRecommendedBean.getScenic_areas();
                AiRecommendedAdapter adapter = new AiRecommendedAdapter(data);
                aiRecommendList.setLayoutManager(new LinearLayoutManager(this.context));
                // Holders are reused and item decorations stack, so the spacing is added only on
                // the first bind. Without the check, each rebind would add another 12dp gap.
                if (aiRecommendList.getItemDecorationCount() == 0) {
                    aiRecommendList.addItemDecoration(new GridSpacingItemDecoration(1, com.blankj.utilcode.util.SizeUtils.dp2px(12.0F), false));
                }
                aiRecommendList.setAdapter(adapter);
                // The listener gets this adapter and the same list the inner adapter shows.
                adapter.setOnItemClickListener(new AiChatScenicSpotClickListener(this, data));
                break;
            case 109:
                TravelViewHolder holder2 = (TravelViewHolder) holder;

                // The container keeps the children from any earlier bind, so it is cleared first.
                // Otherwise travel entries would pile up each time the holder is reused.
                holder2.container.removeAllViews();

                List<TravelBean> travelBeans = item.getTravelBeans();
                for (int i = 0; i < travelBeans.size(); i++) {
                    TravelBean travelBean = travelBeans.get(i);
                    // The view is inflated without a parent, so the root's layout parameters are
                    // not taken from the container. addView below then gives it the container's
                    // defaults.
                    View view = LayoutInflater.from(context).inflate(2131427448, null, false);
                    TextView travelAnswer = view.findViewById(2131231863);
                    markdownRenderer.setMarkdown(travelAnswer, travelBean.getAnswer());
                    // A travel entry missing cards, data or scenic areas shows only its Markdown
                    // answer.
                    if (travelBean.getCards() != null && travelBean.getCards().getData() != null && travelBean.getCards().getData().getScenic_areas() != null) {
                        List<ScenicAreaBean> scenic_areas = travelBean.getCards().getData().getScenic_areas();
                        RecyclerView recyclerView = view.findViewById(2131231575);
                        TravelCardAdapter cardAdapter = new TravelCardAdapter(scenic_areas);
                        cardAdapter.currentLatitude = latitude;
                        cardAdapter.currentLongitude = longitude;
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The view was just inflated, so its list gets this decoration exactly
                        // once.
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), false));
                        recyclerView.setAdapter(cardAdapter);
                        cardAdapter.setOnItemClickListener(new AiChatScenicClickListener(this, scenic_areas));
                    }
                    holder2.container.addView(view);
                }
                break;
            case 102:
                PlaceholderViewHolder holder4 = (PlaceholderViewHolder) holder;
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 104:
                view = inflater.inflate(2131427443, parent, false);
                holder = new AnswerViewHolder(view);
                break;
            case 103:
                view = inflater.inflate(2131427449, parent, false);
                holder = new AskViewHolder(view);
                break;
            case 101:
                view = inflater.inflate(2131427444, parent, false);
                holder = new RecommendedViewHolder(view);
                break;
            case 105:
                view = inflater.inflate(2131427445, parent, false);
                holder = new AiRecommendedViewHolder(view);
                break;
            case 102:
                view = inflater.inflate(2131427446, parent, false);
                holder = new PlaceholderViewHolder(view);
                break;
            // Code 109 and every code not listed above fall back to the travel layout.
            default:
                view = inflater.inflate(2131427447, parent, false);
                holder = new TravelViewHolder(view);
        }
        return holder;
    }

    public PlayChatBean currentBean;

    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView answerView;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.answerView = itemView.findViewById(2131231863);
        }
    }

    public class AskViewHolder extends RecyclerView.ViewHolder {
        public TextView askView;

        public AskViewHolder(@NonNull View itemView) {
            super(itemView);
            this.askView = itemView.findViewById(2131231869);
        }
    }

    public List<RecommendedRecordsBean> recommendedRecords;


    public class RecommendedViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recommendedList, exampleList;
        public TextView titleView, wordsView;

        public RecommendedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.exampleList = itemView.findViewById(2131231579);
            this.recommendedList = itemView.findViewById(2131231584);
            this.titleView = itemView.findViewById(2131231973);
            this.wordsView = itemView.findViewById(2131231974);
        }
    }

    public class AiRecommendedViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView scenicList;

        public AiRecommendedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.scenicList = itemView.findViewById(2131231540);
        }
    }

    public class TravelViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public TravelViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(2131231321);
        }
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Two callbacks, one for a scenic id and one for question text.
     */
    public interface ViewClickListener {
        void onScenicIdClick(long id);
        void onQuestionClick(String data);
    }
}
