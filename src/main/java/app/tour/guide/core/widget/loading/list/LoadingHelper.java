package app.tour.guide.core.widget.loading.list;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Skeleton loading for a list: until hide(), the RecyclerView shows preLoadNumber pulsing copies of the
 * loading layout; hide() hands the list its real adapter (the only place the list gets it).
 */
public class LoadingHelper {
    public final Builder builder;

    LoadingHelper(Builder builder) {
        this.builder = builder;
        builder.recyclerView.setAdapter(builder.hideContentOnShow ? new SkeletonAdapter(builder) : builder.adapter);
    }

    public void hide() {
        builder.recyclerView.setAdapter(builder.adapter);
    }

    public static class Builder {
        public final RecyclerView recyclerView;
        public int loadingLayoutId;
        public RecyclerView.Adapter adapter;
        /** Corner radius of the placeholders, px. */
        public int cornerRadius;
        /** One pulse of the placeholders, ms. */
        public int duration = 1000;
        public int preLoadNumber = 10;
        public int colorRes;
        /** Placeholders stand in for the list's items until hide(); when false the real adapter is set at once. */
        public boolean hideContentOnShow;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public void setBackgroundColor(int colorRes) {
            this.colorRes = colorRes;
        }

        public LoadingHelper build() {
            return new LoadingHelper(this);
        }
    }

    static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Builder builder;
        private final List<ObjectAnimator> pulses = new ArrayList<>();

        SkeletonAdapter(Builder builder) {
            this.builder = builder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(builder.loadingLayoutId, parent, false);
            if (builder.colorRes != 0) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(parent.getContext().getColor(builder.colorRes));
                background.setCornerRadius(builder.cornerRadius);
                view.setBackground(background);
            }
            ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(builder.duration);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
            pulses.add(pulse);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return builder.preLoadNumber;
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            for (ObjectAnimator pulse : pulses) {
                pulse.cancel();
            }
            pulses.clear();
        }
    }
}
