package th.ds.wa.normal.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

/**
 * Video Ad Info View Builder
 */
public class InfoViewBuilder extends AbstractUpdater {

    private Class proxyClass;
    private Object proxyObject;

    /**
     * Wraps an existing proxy builder. A null argument throws, but the exception is caught here,
     * so construction succeeds with both fields null.
     */
    protected InfoViewBuilder(Context context, Object proxyInfoViewBuilder) {
        super(context);
        try {
            if (proxyInfoViewBuilder != null) {
                proxyObject = proxyInfoViewBuilder;
                proxyClass = proxyInfoViewBuilder.getClass();
            } else {
                throw new IllegalArgumentException("ProxyInfoViewBuilder can not be null.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Create the view inside the given root view.
     *
     * @param rootView The root view.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder createView(ViewGroup rootView) {
        // Every setter returns this even when its proxy call fails. A chain therefore never
        // breaks, but it can silently skip steps.
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.createViewMethod(), new Class[]{ViewGroup.class}, proxyObject, new Object[]{rootView});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Setting up an icon image.
     *
     * @param id The id of the view that displays the icon.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setIconImage(int id) {
        try {
            // The id overload and the view overload share one method name and differ only in the
            // parameter type used for lookup.
            ReflectUtils.invokeMethod(proxyClass, Strings.iconImageMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Setting up an icon image.
     *
     * @param view The view that displays the icon.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setIconImage(ImageView view) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.iconImageMethod(), new Class[]{ImageView.class}, proxyObject, new Object[]{view});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Setting up click events.
     *
     * @param id Clicks on the view of the event.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setClickBtn(int id) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.clickBtnMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }


    /**
     * Setting up click events.
     *
     * @param view Clicks on the view of the event.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setClickBtn(ImageButton view) {
        try {
            // The lookup uses ImageButton exactly, so the proxy must declare that parameter type.
            ReflectUtils.invokeMethod(proxyClass, Strings.clickBtnMethod(), new Class[]{ImageButton.class}, proxyObject, new Object[]{view});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Setup title: Display app name Id
     *
     * @param id TextView that displays the name of the App
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setTitleView(int id) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.titleViewMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Setup title: Display app name
     *
     * @param textView TextView that displays the name of the App
     * @return InfoViewBuilder InfoViewBuilder
     */
    public InfoViewBuilder setTitleView(TextView textView) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.titleViewMethod(), new Class[]{TextView.class}, proxyObject, new Object[]{textView});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Set the text view.
     *
     * @param id TextView to represent the content information such as text.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setTextView(int id) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.textViewMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Set the text view.
     *
     * @param text TextView to represent the content information such as text.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setTextView(TextView text) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.textViewMethod(), new Class[]{TextView.class}, proxyObject, new Object[]{text});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Close button: ID
     *
     * @param id Close the button view.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setCloseBtn(int id) {
        try {
            // Only an id form exists for the close button.
            ReflectUtils.invokeMethod(proxyClass, Strings.closeBtnMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Set the main image of the ad.
     *
     * @param id A view that presents an advertising view.
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setMainImageView(int id) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.mainImageViewMethod(), new Class[]{int.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Set the main image of the ad.
     *
     * @param imageView A view that presents an advertised .
     * @return InfoViewBuilder
     */
    public InfoViewBuilder setMainImageView(ImageView imageView) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.mainImageViewMethod(), new Class[]{ImageView.class}, proxyObject, new Object[]{imageView});
        } catch (Exception e) {
        }
        return this;
    }
}
