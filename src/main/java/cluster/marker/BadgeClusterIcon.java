/*
 * Renders a map cluster badge into a bitmap. The constructor inflates a layout once. Each
 * makeBitmap call writes the count text and sets the image background for the selected or
 * unselected look. It then measures, lays out and draws the reused view tree offscreen, so each
 * returned bitmap is a separate snapshot of the views.
 */
package cluster.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.zenlano.tour.zyyy.utils.cluster.ui.RotationLayout;

public class BadgeClusterIcon {
    public RotationLayout rotationLayout;
    public TextView textView;
    public View view;
    public final Context context;
    public ViewGroup container;
    public ImageView imageView;

    public BadgeClusterIcon(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(2131427607,null);
        // The root's first child must be a RotationLayout that holds both the image view and the
        // text view.
        rotationLayout = (RotationLayout)container.getChildAt(0);

        imageView = rotationLayout.findViewById(2131231247);
        textView = (TextView) rotationLayout.findViewById(R.id.text);
        view = textView;
    }

    public Bitmap makeBitmap(String num,boolean isSelected){

        if (textView!=null) textView.setText(num);
        textView.setTextSize(14f);

        // Selected and unselected badge backgrounds
        if (isSelected){
            imageView.setBackgroundResource(2131165590);
        }else {
            imageView.setBackgroundResource(2131165589);
        }

        // UNSPECIFIED with size 0 lets the container take its content's natural size. The layout()
        // call at that size is needed before draw() renders anything offscreen.
        int spec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        container.measure(spec,spec);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();

        container.layout(0,0,width,height);

        Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        container.draw(canvas);
        return bitmap;  
    }
}
