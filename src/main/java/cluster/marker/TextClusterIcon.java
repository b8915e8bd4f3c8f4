/*
 * Renders a cluster label as a bitmap. The constructor inflates a layout once and applies a text
 * appearance. Each makeBitmap call sets the count followed by a fixed suffix, measures the reused
 * views at their natural size, lays them out and draws them into a transparent ARGB bitmap.
 */
package cluster.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.R;

import com.zenlano.tour.zyyy.utils.cluster.ui.RotationLayout;

public class TextClusterIcon {
      public ViewGroup container;
      public RotationLayout rotationLayout;
      public TextView textView;
      public View view;
      public final Context context;

    public TextClusterIcon(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup)inflater.inflate(2131427606,null);
        rotationLayout = (RotationLayout)container.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.text);

        view = textView;
        if (textView != null){
            // The style is applied once here; makeBitmap later sets the size to 14sp, which
            // replaces any text size the style set.
            textView.setTextAppearance(context,2131755244);
        }
    }

    public Bitmap makeBitmap(String num){
        if (textView!=null) textView.setText(num+"个景点");
        textView.setTextSize(14f);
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
