/*
 * Binds shopping-cart rows into swipeable items and coordinates their buttons through shared
 * package-private state. Click listeners set selectedPosition and editMode, close canOperate and
 * call ApiRequests or showDeletePopup, and the @Subscribe methods, reached through the EventBus
 * registration made in the constructor, apply the request results to cartList. selectedPosition
 * must keep pointing at the requested row until its result arrives, which the canOperate gate
 * ensures by blocking other row actions. After every applied change the list is redrawn and
 * reposted as a CartListEvent for other subscribers.
 */
package com.galvevio.qlg.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.event.CartListEvent;
import com.galvevio.qlg.event.EnableEvent;
import com.galvevio.qlg.event.TextValueEvent;
import com.galvevio.qlg.view.CustomSwipeListView;
import com.galvevio.qlg.view.SwipeItemView;
import com.galvevio.qlg.vo.GetAddShoppingCart4VO;
import com.galvevio.qlg.vo.GetOrderConfirmVO;
import com.galvevio.qlg.vo.GetShoppingCartDelVO;
import com.galvevio.qlg.vo.GetShoppingCartListVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {

    Context context;
    /**
     * Row data owned by the caller via setCartList; the result handlers edit quantities in it and
     * remove deleted rows from it directly.
     */
    List<GetShoppingCartListVO.BodyEntity.CartListEntity> cartList;

    PopupWindow popupWindow;
    /**
     * Anchor for the popup, taken from the most recently inflated row, so a popup can only be
     * shown after getView has created at least one row.
     */
    private RelativeLayout parentLayout;
    /**
     * True while an add is the pending request. It also makes getView skip the availability
     * styling, and it stays true until a delete, reduce or row-area click made while the gate is
     * open, or an order-confirm result with code 300004, resets it.
     */
    boolean editMode = false;
    /**
     * Gate for row actions: listeners check it, request senders clear it, and every branch of the
     * add-result handler and the delete-result handler sets it back.
     */
    boolean canOperate = true;
    /**
     * Row that the pending request or open popup refers to; result handlers read it to find the
     * row to change.
     */
    int selectedPosition = 0;
    SwipeItemView swipedItem;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    public void showDeletePopup(int state) {
        View popUpView = LayoutInflater.from(context).inflate(R.layout.pop_item_delete_address, null);
        LinearLayout parent = (LinearLayout) popUpView.findViewById(R.id.parent);
        TextView text = (TextView) popUpView.findViewById(R.id.id_tv_pop_delete_tips);
        TextView okButton = (TextView) popUpView.findViewById(R.id.id_update_ok);
        TextView cancelButton = (TextView) popUpView.findViewById(R.id.id_update_cancel);
        text.setText("确定要删除吗");
        okButton.setOnClickListener(new ConfirmDeleteClickListener(this));
        cancelButton.setOnClickListener(new CancelDeleteClickListener(this));
        parent.setOnClickListener(new DismissPopupClickListener(this));

        popupWindow = new PopupWindow(popUpView,
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissal by any path, including the confirm button, runs
        // DismissPopupClickListener.onDismiss and reopens canOperate, so
        // ConfirmDeleteClickListener clears it again only after dismissing.
        popupWindow.setOnDismissListener(new DismissPopupClickListener(this));
        popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);

    }


    public void setCartList(List<GetShoppingCartListVO.BodyEntity.CartListEntity> cartList) {
        this.cartList = cartList;
    }

    @Override
    public int getCount() {
        return cartList != null ? cartList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are SwipeItemView wrappers around the inflated content; a non-null convertView is
        // one built here earlier and carries its CartItemViewHolder as tag.
        SwipeItemView swipeItemView = (SwipeItemView) convertView;
        CartItemViewHolder holder;
        if (swipeItemView == null) {
            View content = LayoutInflater.from(context).inflate(R.layout.item_store_box, null);
            parentLayout = (RelativeLayout) content.findViewById(R.id.parent);
            swipeItemView = new SwipeItemView(context);
            swipeItemView.setContentView(content);
            holder = new CartItemViewHolder(swipeItemView);
            swipeItemView.setOnSlideListener(new CartSlideListener(this));
            swipeItemView.setTag(holder);
        } else {
            holder = (CartItemViewHolder) swipeItemView.getTag();
        }

        //取消之前侧拉删除出现的按钮
        if (CustomSwipeListView.openedItem != null) {
            CustomSwipeListView.openedItem.close();
        }

        ImageLoader.displayImage(cartList.get(position).getImagePath(), holder.productImage);
        if (TextUtils.isEmpty(cartList.get(position).getModelName()))
            holder.productTitle.setText(cartList.get(position).getRelatedName());
        else
            holder.productTitle.setText(cartList.get(position).getRelatedName() + "(" + cartList.get(position).getModelName() + ")");
        // The price shown is the line total: quantity "3" and price "2.5" are parsed to 3.0 and
        // 2.5 and passed to AppUtil.multiply.
        holder.productPrice.setText("￥" + AppUtil.multiply(Double.valueOf(cartList.get(position).getQuantity()), Double.valueOf(cartList.get(position).getPrice())));
        holder.quantityText.setText(cartList.get(position).getQuantity());
        // Listeners are rebuilt on every bind so they capture this position, not the one a
        // recycled row was first created for.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.holder.setOnClickListener(new HolderClickListener(this, position));
        // While editMode is true this block is skipped and the row keeps the colours and layout
        // visibility from its previous bind.
        if (!editMode) {
            if (cartList.get(position).getEnabled().equalsIgnoreCase("Y")) {//有效的
                if (cartList.get(position).getStorageNum().equalsIgnoreCase("0")) {//库存为0
                    holder.editLayout.setVisibility(View.GONE);
                    holder.noNumLayout.setVisibility(View.VISIBLE);
                    holder.productTitle.setTextColor(context.getResources().getColor(R.color.light_gray));
                    holder.productPrice.setTextColor(context.getResources().getColor(R.color.light_gray));
                    holder.tipsText.setTextColor(context.getResources().getColor(R.color.light_gray));
                    holder.tipsText.setText("补货中...");
                    holder.tipsText.setVisibility(View.VISIBLE);
                } else {
                    // Compares quantity and stock as strings: quantity "2" with stock "5" shows
                    // the yellow tip with the stock count, while equal strings such as "5" and "5"
                    // get the plain black style.
                    if (!cartList.get(position).getQuantity().equalsIgnoreCase(cartList.get(position).getStorageNum())) {//库存不够
                        holder.productTitle.setTextColor(context.getResources().getColor(R.color.yellow));
                        holder.productPrice.setTextColor(context.getResources().getColor(R.color.yellow));
                        holder.tipsText.setTextColor(context.getResources().getColor(R.color.yellow));
                        holder.editLayout.setVisibility(View.VISIBLE);
                        holder.noNumLayout.setVisibility(View.GONE);
                        holder.tipsText.setVisibility(View.VISIBLE);
                        holder.tipsText.setText("库存:" + cartList.get(position).getStorageNum() + ",不够啦,请减少购买量");
                    } else {
                        holder.productTitle.setTextColor(context.getResources().getColor(R.color.common_black));
                        holder.productPrice.setTextColor(context.getResources().getColor(R.color.common_black));
                        holder.tipsText.setTextColor(context.getResources().getColor(R.color.common_black));
                        holder.editLayout.setVisibility(View.VISIBLE);
                        holder.noNumLayout.setVisibility(View.GONE);
                        holder.tipsText.setVisibility(View.GONE);
                    }
                }
            } else {//无效的
                holder.editLayout.setVisibility(View.GONE);
                holder.noNumLayout.setVisibility(View.VISIBLE);
                holder.productTitle.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.productPrice.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.tipsText.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.tipsText.setText("产品已下架");
                holder.tipsText.setVisibility(View.VISIBLE);

            }
        }

        holder.productImage.setOnClickListener(new ProductImageClickListener(this, position));
        holder.productTitle.setOnClickListener(new ProductTitleClickListener(this, position));

        holder.reduceButton.setOnClickListener(new ReduceClickListener(this, position));
        holder.addButton.setOnClickListener(new AddClickListener(this, position));

        return swipeItemView;

    }

    /**
     * Applies the result of a quantity change to the selected row; editMode, set true only by
     * AddClickListener, picks increment over decrement.
     */
    @Subscribe
    public void onEventMainThread(GetAddShoppingCart4VO.HeadEntity event) {
        if (event.getCode().equalsIgnoreCase("0")) {
            canOperate = true;
            if (editMode) {
                // Quantity and stock both move by one: quantity "4" with stock "4" becomes "5" and
                // "5".
                cartList.get(selectedPosition).setQuantity((Integer.valueOf(cartList.get(selectedPosition).getQuantity()) + 1) + "");
                cartList.get(selectedPosition).setStorageNum((Integer.valueOf(cartList.get(selectedPosition).getStorageNum()) + 1) + "");
            } else {
                // A quantity of 1 is left as is; ReduceClickListener sends a quantity of "1" to
                // the delete popup instead.
                if (Integer.valueOf(cartList.get(selectedPosition).getQuantity()) != 1) {
                    cartList.get(selectedPosition).setQuantity((Integer.valueOf(cartList.get(selectedPosition).getQuantity()) - 1) + "");
                    cartList.get(selectedPosition).setStorageNum((Integer.valueOf(cartList.get(selectedPosition).getStorageNum()) - 1) + "");
                    System.out.println("mDatas2=" + cartList.size());
                }
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new CartListEvent(cartList));
        } else if (event.getCode().equalsIgnoreCase("300004")) {
            canOperate = true;
            if (editMode) {
                EventBus.getDefault().post(new EnableEvent(true));
            }
        } else {
            canOperate = true;
        }
    }

    /**
     * Only code 300004 is acted on: editMode is cleared and the unchanged list is reposted, so the
     * next getView applies the availability styling again.
     */
    @Subscribe
    public void onEventMainThread(GetOrderConfirmVO.HeadEntity event) {
        if (event.getCode().equalsIgnoreCase("300004")) {
            editMode = false;
            EventBus.getDefault().post(new CartListEvent(cartList));
        }
    }

    @Subscribe
    public void onEventMainThread(GetShoppingCartDelVO.HeadEntity event) {
        // The gate reopens whatever the code, so a failed delete leaves the row in place and the
        // buttons usable.
        canOperate = true;
        if (event.getCode().equalsIgnoreCase("0")) {
            // Quantity is read before the remove below, since afterwards selectedPosition points
            // at the next row or past the end.
            EventBus.getDefault().post(new TextValueEvent(cartList.get(selectedPosition).getQuantity()));
            EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
            cartList.remove(selectedPosition);
            notifyDataSetChanged();
            EventBus.getDefault().post(new CartListEvent(cartList));
        }
    }

}
