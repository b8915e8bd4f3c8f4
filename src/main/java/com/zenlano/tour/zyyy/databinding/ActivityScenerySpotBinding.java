/*
 * Holds the scenery-spot screen's 39 views as public final fields, each set once from the
 * constructor argument in the same position. The field types mix platform widgets, the background
 * library's BL classes, the app's ClickConstraintLayout and the map SDK's MapView, and they decide
 * which view class a subclass must supply for each argument. routeSwitchLayout is declared apart
 * from the rest and is the constructor's final parameter.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.zenlano.tour.zyyy.widget.ClickConstraintLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * 景点页的显示绑定。
 */
public abstract class ActivityScenerySpotBinding extends ViewDataBinding {
    /**
     * A layout held as a field in addition to the root view that goes to the superclass; the two
     * are separate arguments.
     */
    @NonNull
    public final BLConstraintLayout spotRoot;
    /**
     * backIcon, shareIcon, collectIcon, playIcon and mapIcon are plain ImageView fields, and
     * argument position alone decides which view lands in each.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView collectIcon;
    /**
     * Like the other BLImageView fields, this one accepts only the background library's image view
     * or a subclass, so its slot must hold that type.
     */
    @NonNull
    public final BLImageView coverImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final BLImageView galleryImage;
    @NonNull
    public final ImageView mapIcon;
    @NonNull
    public final BLImageView thumbImage;
    @NonNull
    public final BLImageView avatarImage;
    @NonNull
    public final BLImageView bannerImage;
    @NonNull
    public final BLImageView iconImage;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Typed to the app's ClickConstraintLayout, as are guideLayout, navLayout, routeLayout,
     * photoLayout and mapLayout; a plain ConstraintLayout cannot be passed here.
     */
    @NonNull
    public final ClickConstraintLayout ticketLayout;
    @NonNull
    public final ClickConstraintLayout guideLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final ClickConstraintLayout navLayout;
    @NonNull
    public final ClickConstraintLayout routeLayout;
    @NonNull
    public final ClickConstraintLayout photoLayout;
    @NonNull
    public final ClickConstraintLayout mapLayout;
    /**
     * Typed to the map SDK's MapView; the binding only keeps the reference.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    /**
     * The only BL-typed text field; every other text field is a plain TextView.
     */
    @NonNull
    public final BLTextView introText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView tagText;
    /**
     * The six BLView fields from here to separatorC share one type, so only argument order tells
     * them apart.
     */
    @NonNull
    public final BLView dividerTop;
    @NonNull
    public final BLView dividerMiddle;
    @NonNull
    public final BLView dividerBottom;
    @NonNull
    public final BLView separatorA;
    @NonNull
    public final BLView separatorB;
    @NonNull
    public final BLView separatorC;

    /**
     * Declared last and taken as the constructor's last parameter, after separatorC; adding a
     * field means extending both the parameter list and every call that passes it.
     */
    @NonNull
    public final LinearLayout routeSwitchLayout;

    /**
     * 初始化景点页的绑定。
     */
    public ActivityScenerySpotBinding(Object bindingComponent, View root, int localFieldCount, BLConstraintLayout spotRoot, ImageView backIcon, ImageView shareIcon, ImageView collectIcon, BLImageView coverImage, ImageView playIcon, BLImageView galleryImage, ImageView mapIcon, BLImageView thumbImage, BLImageView avatarImage, BLImageView bannerImage, BLImageView iconImage, RelativeLayout titleBar, LinearLayout infoLayout, ClickConstraintLayout ticketLayout, ClickConstraintLayout guideLayout, LinearLayout commentLayout, ClickConstraintLayout navLayout, ClickConstraintLayout routeLayout, ClickConstraintLayout photoLayout, ClickConstraintLayout mapLayout, MapView mapView, ProgressBar loadingBar, TextView nameText, TextView addressText, TextView priceText, TextView timeText, BLTextView introText, TextView ratingText, TextView countText, TextView distanceText, TextView tagText, BLView dividerTop, BLView dividerMiddle, BLView dividerBottom, BLView separatorA, BLView separatorB, BLView separatorC, LinearLayout routeSwitchLayout) {
        // The superclass takes the component, the root and the observed-field count before any of
        // the 39 references is stored.
        super(bindingComponent, root, localFieldCount);
        this.spotRoot = spotRoot;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.collectIcon = collectIcon;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.galleryImage = galleryImage;
        this.mapIcon = mapIcon;
        this.thumbImage = thumbImage;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.infoLayout = infoLayout;
        this.ticketLayout = ticketLayout;
        this.guideLayout = guideLayout;
        this.commentLayout = commentLayout;
        this.navLayout = navLayout;
        this.routeLayout = routeLayout;
        this.photoLayout = photoLayout;
        this.mapLayout = mapLayout;
        this.mapView = mapView;
        this.loadingBar = loadingBar;
        this.nameText = nameText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.introText = introText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.distanceText = distanceText;
        this.tagText = tagText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.separatorC = separatorC;
        this.routeSwitchLayout = routeSwitchLayout;
    }
}
