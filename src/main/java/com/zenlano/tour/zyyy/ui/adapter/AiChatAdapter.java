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

import d.a.a.f_2;
import d.a.a.h;
import d.a.a.i;
import d.a.a.k;
import d.a.a.m;
import d.a.a.o;
import d.a.a.q;
import d.a.a.u.p;
import d.a.a.u.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat list adapter. An item's view type picks its layout: 101 recommendations plus example
 * questions, 102 placeholder, 103 user question, 104 markdown answer, 105 scenic list, any other
 * type the travel block. Only 109 gets travel binding.
 */
public class AiChatAdapter extends RecyclerView.Adapter{
    public List<PlayChatBean> items;
    public Context context;
    public d.a.a.e_2 markdownRenderer;
    public double latitude, longitude;

    public List<String> exampleQuestions;

    public AiExampleAdapter exampleAdapter;

    public RecommendedAdapter recommendedAdapter;

    public ViewClickListener viewClickListener;

    /**
     * One markdown renderer is built here and reused for every answer and travel row.
     */
    public AiChatAdapter(List<PlayChatBean> items, Context context) {
        this.items = items;
        this.context = context;

        // build the markdown renderer with the core plugin
        ArrayList<i> coreProviders = new ArrayList<>(3);
        TextView.BufferType resultType = TextView.BufferType.SPANNABLE;
        coreProviders.add(new p());
        coreProviders.add(new p());

        if (coreProviders.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. " +
                    "Use #usePlugin method to add them");
        }

        q registry = new q(coreProviders);
        // create and configure all provided plugins
        for (i plugin : registry.a) {
            if (!registry.b.contains(plugin)) {
                // search for cyclic dependency chain
                if (registry.c.contains(plugin)) {
                    throw new IllegalStateException("Cyclic dependency chain found: "
                            + registry.c);
                }
                registry.c.add(plugin);
                plugin.c(registry);
                registry.c.remove(plugin);
                if (!registry.b.contains(plugin)) {
                    // resolve core providers
                    if (p.class.isAssignableFrom(plugin.getClass())) {
                        // we ensure that all core plugins are at the beginning of the collection
                        registry.b.add(0, plugin);
                    } else {
                        registry.b.add(plugin);
                    }
                }
            }
        }

        // In this list p-type plugins come first, so they reach each builder below before the
        // others.
        List<i> allPlugins = registry.b;

        g.a.c.c_2.b parserBuilder = new g.a.c.c_2.b();

        // Sizes are in dp, converted to pixels with rounding to nearest. At density 2.75: 8dp
        // gives (int)(22 + .5) = 22, 24dp gives 66, 4dp gives 11, 1dp gives (int)3.25 = 3.
        float density = context.getResources().getDisplayMetrics().density;
        r.a_2 themeBuilder = new r.a_2();
        themeBuilder.e = (int) (8 * density + .5F);
        themeBuilder.b = (int) (24 * density + .5F);
        themeBuilder.c = (int) (4 * density + .5F);
        // f and d share the 1dp value; g copies c, the 4dp value.
        themeBuilder.f = themeBuilder.d = (int) (1 * density + .5F);
        themeBuilder.g = themeBuilder.c;

        f_2.b imagesPlugin = new f_2.b();

        o.a_2 propsBuilder = new o.a_2();

        k.a_2 schemaBuilder = new k.a_2();

        // collect all info that is required from plugins
        for (i plugin : allPlugins) {
            plugin.d(parserBuilder);
            plugin.g(themeBuilder);
            plugin.f(imagesPlugin);
            plugin.j(propsBuilder);
            plugin.a(schemaBuilder);
        }

        r textTheme = new r(themeBuilder);

        k nodeSchema = new k(Collections.unmodifiableMap(schemaBuilder.a));

        // Theme and schema are set first. Fields b to f get default instances only if still null
        // after the plugin loop, so a value a plugin set is kept.
        imagesPlugin.a = textTheme;
        imagesPlugin.g = nodeSchema;
        if (imagesPlugin.b == null) {
            imagesPlugin.b = new d.a.a.v.a_2();
        }
        if (imagesPlugin.c == null) {
            imagesPlugin.c = new d.a.a.w.a_2();
        }
        if (imagesPlugin.d == null) {
            imagesPlugin.d = new d.a.a.d_2();
        }
        if (imagesPlugin.e == null) {
            imagesPlugin.e = new d.a.a.v.d.a_2.b(null);
        }
        if (imagesPlugin.f == null) {
            imagesPlugin.f = new d.a.a.v.c_2();
        }

        // The same loader goes to both the node renderer factory and the final renderer.
        f_2 asyncDrawableLoader = new f_2(imagesPlugin, null);

        m nodeRendererFactory = new m(propsBuilder, asyncDrawableLoader);

        markdownRenderer = new h(resultType,
                null,
                new g.a.c.c_2(parserBuilder, null),
                nodeRendererFactory,
                asyncDrawableLoader,
                Collections.unmodifiableList(allPlugins),
                true);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value picks the holder in onCreateViewHolder and the branch in onBindViewHolder, so
        // both switches must list the same types.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayChatBean item = items.get(position);
        switch (item.getViewType()) {
            case 104:
                AnswerViewHolder answerViewHolder = ((AnswerViewHolder) holder);
                markdownRenderer.a(answerViewHolder.answerView, item.getAnswer());
                // Long press on the answer text is consumed here and does nothing more.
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
                // currentBean, exampleQuestions, recommendedRecords and both child adapters are
                // fields. They hold the last 101 row bound, not necessarily one on screen.
                currentBean = item;
                RecommendedViewHolder holder1 = (RecommendedViewHolder) holder;
                // Read outside the null check, so the example list is set up even when
                // recommendedBean is null.
                exampleQuestions = item.getAsk_example();
                RecommendedBean recommendedBean = item.getRecommendedBean();
                if (recommendedBean != null) {
                    holder1.titleView.setText(recommendedBean.getRecommended_title());
                    holder1.wordsView.setText(recommendedBean.getRecommended_words());

                    recommendedRecords = recommendedBean.getRecords();
                    // Null or empty records hide title, words and list together; otherwise all
                    // three are shown. This also undoes an earlier hide on a recycled holder.
                    if (recommendedRecords == null || recommendedRecords.size() == 0) {
                        holder1.titleView.setVisibility(View.GONE);
                        holder1.wordsView.setVisibility(View.GONE);
                        holder1.recommendedList.setVisibility(View.GONE);
                    } else {
                        holder1.titleView.setVisibility(View.VISIBLE);
                        holder1.wordsView.setVisibility(View.VISIBLE);
                        holder1.recommendedList.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is made on every bind and takes the location at bind time. A
                    // later latitude/longitude change shows only after the row is bound again.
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
                // Example questions are laid out in two horizontal rows.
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
                aiRecommendList.addItemDecoration(new GridSpacingItemDecoration(1, com.blankj.utilcode.util.SizeUtils.dp2px(12.0F), false));
                aiRecommendList.setAdapter(adapter);
                adapter.setOnItemClickListener(new AiChatScenicSpotClickListener(this, data));
                break;
            case 109:
                TravelViewHolder holder2 = (TravelViewHolder) holder;

                // Cleared first, since a recycled holder still holds the views of the row it
                // showed before.
                holder2.container.removeAllViews();

                List<TravelBean> travelBeans = item.getTravelBeans();
                for (int i = 0; i < travelBeans.size(); i++) {
                    TravelBean travelBean = travelBeans.get(i);
                    // One view per TravelBean. Its card list is set up only when cards, data and
                    // scenic_areas are all non-null.
                    View view = LayoutInflater.from(context).inflate(2131427448, null, false);
                    TextView travelAnswer = view.findViewById(2131231863);
                    markdownRenderer.a(travelAnswer, travelBean.getAnswer());
                    if (travelBean.getCards() != null && travelBean.getCards().getData() != null && travelBean.getCards().getData().getScenic_areas() != null) {
                        List<ScenicAreaBean> scenic_areas = travelBean.getCards().getData().getScenic_areas();
                        RecyclerView recyclerView = view.findViewById(2131231575);
                        TravelCardAdapter cardAdapter = new TravelCardAdapter(scenic_areas);
                        cardAdapter.currentLatitude = latitude;
                        cardAdapter.currentLongitude = longitude;
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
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
        // Any type not listed here, 109 included, gets the travel holder.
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
     * Host callbacks: a scenic id, or the text of a tapped example question.
     */
    public interface ViewClickListener {
        void onScenicIdClick(long id);
        void onQuestionClick(String data);
    }
}
