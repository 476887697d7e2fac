/*
 * Popup menu inflated from webview_popu with two rows, renovate and share. A tap on either row
 * dismisses the popup first, then reports position 0 for renovate or 1 for share through
 * OnItemOnClickListener. Size comes from the constructor. setItemListener must be called before a
 * row is tapped, because the click handler calls the listener without a null check.
 */
package bootstrap.webContainer.jsbridge.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quanonix.pats.R;

public class WebViewPopWindow extends PopupWindow {
    private LinearLayout mRenovateLayout;
    private LinearLayout mShareLayout;
    private Context mContext;

    private OnItemOnClickListener mItemOnClickListener;

    public void setItemListener(OnItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public WebViewPopWindow(Context mContext, int w, int h, String bundle) {
        super(mContext);
        this.mContext = mContext;

        init(w,h,bundle);
    }

    private void init(int w, int h, String bundle){
        final View view=LayoutInflater.from(mContext).inflate(R.layout.webview_popu, null);

        setContentView(view);
        setWidth(w);
        setHeight(h);

        //在外部可点击
        setFocusable(true);
        // Being focusable and touchable outside lets a tap outside the popup, or the back key,
        // close it.
        setTouchable(true);
        setOutsideTouchable(true);


        //set Background alfa
        //set popu 透明图片
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        mRenovateLayout = view.findViewById(R.id.pop_renovate_layout);
        mShareLayout = view.findViewById(R.id.pop_share_layout);

        mRenovateLayout.setOnClickListener(onclick);
        mShareLayout.setOnClickListener(onclick);
    }

    /**
     * One handler is shared by both rows and picks the position from the clicked view's id.
     */
    View.OnClickListener onclick = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Dismissing before the callback means the listener acts with the popup already
            // closed.
            dismiss();
            switch (v.getId()) {
                case R.id.pop_renovate_layout:
                    mItemOnClickListener.onItemClick(0);//接口回调点击事件
                    break;
                case R.id.pop_share_layout:
                    mItemOnClickListener.onItemClick(1);//接口回调点击事件
                    break;

                // Any other view id is ignored and nothing is reported.
                default:
                    break;
            }

        }
    };

    public interface OnItemOnClickListener{
        public void onItemClick(int position);
    }
}
