/*
 * Builds the icon views that the desktop and the dock show for items. An AppItemView is a fixed 48
 * dp icon above a one-line, end-ellipsized label, and its nested Builder fills one view for one
 * kind of item, attaches click, touch and long-press listeners, and hands it out through getView.
 * Each Builder method returns the builder so calls chain. For a shortcut, setShortcutItem sets
 * only the click, and the icon and label are set in withOnLongPressDrag, so a shortcut needs both
 * calls. A long press starts a drag whose intent carries the Item, which Desktop.drop reads back
 * under "mDragData".
 */
package az.launcher.themes.widget;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.util.Tool;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.viewutil.DesktopCallBack;
import az.launcher.themes.viewutil.GoodDragShadowBuilder;
import az.launcher.themes.viewutil.GroupIconDrawable;
import az.launcher.themes.vo.Item;

/**
 * An icon over its label, as the desktop and the dock show an item.
 */
public class AppItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView label;
    /**
     * Where the last touch went down, in this view's coordinates.
     */
    public float touchX, touchY;

    public AppItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 48 dp is turned into pixels with the display density, so at a density of 2.0 the icon is
        // 96 x 96 px; setGroupItem reads this width back.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        label = new TextView(context);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getLabel() {
        return label.getText().toString();
    }

    public Drawable getIcon() {
        return icon.getDrawable();
    }

    private void set(Drawable d, String text) {
        icon.setImageDrawable(d);
        label.setText(text);
    }

    public static class Builder {
        private final AppItemView view;
        private boolean vibrate;

        public Builder(Context context) {
            view = new AppItemView(context);
        }

        public Builder setAppItem(Item item, final AppManager.App app) {
            view.set(app.icon, app.label);
            // The click starts the app through Tool.startApp with the App the icon was built from,
            // not through the item's own appIntent.
            view.setOnClickListener(v -> Tool.startApp(v.getContext(), app));
            return this;
        }

        /**
         * The shortcut's name and icon come with its item in withOnLongPressDrag.
         */
        public Builder setShortcutItem(final Intent intent) {
            // The flag goes on a copy made at each click, so the stored intent is never changed
            // and the flag is not added again on later clicks.
            view.setOnClickListener(v -> v.getContext().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            return this;
        }

        public Builder setGroupItem(Context context, final Item item, final DesktopCallBack callBack) {
            // The group icon is drawn at the icon's layout width, which is the 48 dp pixel size
            // set in the constructor.
            view.set(new GroupIconDrawable(context, item, view.icon.getLayoutParams().width), item.name);
            view.setOnClickListener(v -> {
                // Constants.item is set to this group before the popup opens, so it names the
                // group the popup is showing.
                Constants.item = item;
                HomeActivity.sHomeActivity.groupPopup.showWindowV(item, view, view, callBack);
            });
            return this;
        }

        public Builder setActionItem(Item item) {
            view.set(null, item.name);
            return this;
        }

        public Builder withOnTouchGetPosition() {
            view.setOnTouchListener((v, event) -> {
                // Only the down position is kept; returning false leaves the event to the click
                // and long-click listeners.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.touchX = event.getX();
                    view.touchY = event.getY();
                }
                return false;
            });
            return this;
        }

        public Builder vibrateWhenLongPress() {
            vibrate = true;
            return this;
        }

        /**
         * A long press starts a drag whose ClipData carries the item under "mDragData" and whose
         * local state is a DragAction of the given action.
         */
        public Builder withOnLongPressDrag(final Item item, final DragAction.Action action, final LongPressCallBack callBack) {
            if (item.type == Item.Type.SHORTCUT) {
                // A shortcut saved without a bitmap shows R.drawable.icondefault instead.
                view.set(item.icon != null ? new BitmapDrawable(view.getResources(), item.icon)
                        : view.getResources().getDrawable(R.drawable.icondefault), item.name);
            }
            view.setOnLongClickListener(v -> {
                // The feedback comes before readyForDrag is asked, so the press vibrates even when
                // the drag is refused.
                if (vibrate) v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                // Returning false when refused leaves the long press unconsumed and starts no
                // drag.
                if (!callBack.readyForDrag(v)) return false;
                Intent intent = new Intent();
                intent.putExtra("mDragData", item);
                // The DragAction local state is what the drag listeners read at
                // ACTION_DRAG_STARTED to tell a drawer app from a home item.
                v.startDrag(ClipData.newIntent("mDragIntent", intent), new GoodDragShadowBuilder(v), new DragAction(action), 0);
                // afterDrag runs as soon as startDrag returns, while the drag is still going on.
                callBack.afterDrag(v);
                return true;
            });
            return this;
        }

        public Builder setLabelVisibility(boolean visible) {
            view.label.setVisibility(visible ? VISIBLE : GONE);
            return this;
        }

        public Builder setTextColor(int color) {
            view.label.setTextColor(color);
            return this;
        }

        public AppItemView getView() {
            // Each call adds the view to Constants.appItemViews again.
            Constants.appItemViews.add(view);
            return view;
        }

        public interface LongPressCallBack {
            boolean readyForDrag(View view);

            void afterDrag(View view);
        }
    }
}
