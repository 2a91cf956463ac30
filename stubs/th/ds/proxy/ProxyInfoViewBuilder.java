/*
 * Stand-in for the ad service's video info view builder (not the real service): fills the app's views
 * with the current ad's title, text and plain solid-colour images.
 */
package th.ds.proxy;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ProxyInfoViewBuilder {

    private final ProxyVideoAdManager manager;
    private final ProxyVideoInfoModel ad;
    private int iconId;
    private ImageView icon;
    private int clickId;
    private ImageButton click;
    private int titleId;
    private TextView title;
    private int textId;
    private TextView text;
    private int closeId;
    private int mainImageId;
    private ImageView mainImage;

    ProxyInfoViewBuilder(ProxyVideoAdManager manager, ProxyVideoInfoModel ad) {
        this.manager = manager;
        this.ad = ad;
    }

    public void createView(final ViewGroup root) {
        TextView title = find(root, this.title, titleId);
        if (title != null) {
            title.setText(ad.title);
        }
        TextView text = find(root, this.text, textId);
        if (text != null) {
            text.setText(ad.text);
        }
        ImageView icon = find(root, this.icon, iconId);
        if (icon != null) {
            icon.setImageDrawable(new ColorDrawable(AdViews.VIDEO_COLOR));
        }
        ImageView mainImage = find(root, this.mainImage, mainImageId);
        if (mainImage != null) {
            mainImage.setImageDrawable(new ColorDrawable(AdViews.SPOT_COLOR));
        }
        View click = find(root, this.click, clickId);
        if (click != null) {
            click.setOnClickListener(v -> manager.handleClick());
        }
        View close = find(root, null, closeId);
        if (close != null) {
            close.setOnClickListener(v -> root.setVisibility(View.GONE));
        }
    }

    private static <T extends View> T find(ViewGroup root, T view, int id) {
        return view != null ? view : root.<T>findViewById(id);
    }

    public void setIconImage(int id) {
        this.iconId = id;
    }

    public void setIconImage(ImageView view) {
        this.icon = view;
    }

    public void setClickBtn(int id) {
        this.clickId = id;
    }

    public void setClickBtn(ImageButton view) {
        this.click = view;
    }

    public void setTitleView(int id) {
        this.titleId = id;
    }

    public void setTitleView(TextView view) {
        this.title = view;
    }

    public void setTextView(int id) {
        this.textId = id;
    }

    public void setTextView(TextView view) {
        this.text = view;
    }

    public void setCloseBtn(int id) {
        this.closeId = id;
    }

    public void setMainImageView(int id) {
        this.mainImageId = id;
    }

    public void setMainImageView(ImageView view) {
        this.mainImage = view;
    }
}
