/*
 * Shows a two-column grid of products for the category named by the latest PairEvent and keeps
 * their cart counts in step with add and remove answers. Data comes back as EventBus events: a
 * PairEvent clears the grid and calls getConvergeList, and the GetConvergeListVO.BodyEntity answer
 * fills it through setmDatas. initPopForType opens a model popup that the
 * GetProductModelVO.BodyEntity answer fills. A successful GetAddShoppingCartVO.HeadEntity changes
 * the count on the row at groupPosition, and on the model row when modelPosition is 0 or more,
 * while an OrderChangeVO.HeadEntity reloads the grid with the stored id.
 */
package com.galvevio.qlg.fragement;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.event.PairEvent;
import com.galvevio.qlg.vo.GetAddShoppingCartVO;
import com.galvevio.qlg.vo.GetConvergeListVO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class HomeProductFragement extends Fragment {
    private RecyclerView recyclerView;
    private GridLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter<GetConvergeListVO.BodyEntity.DataListEntity> mAdapter;
    private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter_model;
    /**
     * Grid rows; null until the first answer, and set back to null before each reload so that
     * setmDatas starts a fresh list.
     */
    List<GetConvergeListVO.BodyEntity.DataListEntity> mDatas;
    List<GetProductModelVO.BodyEntity.ModelEntity> mDatas_model;
    private View view;
    private boolean show = true;
    private RecyclerView recyclerView_model;
    private LinearLayoutManager linearLayoutManager_model;
    private LinearLayout linearLayout;
    /**
     * groupPosition, modelPosition and addBox choose which rows a cart answer changes and in which
     * direction; a modelPosition of -1 means there is no model row.
     */
    int groupPosition=0;
    int modelPosition=-1;
    boolean addBox=true;
    /**
     * Set back to true on every cart answer, whether it succeeds or fails.
     */
    boolean EditKey=true;
    private ImageView iv_back;
    private TextView tv_title;
    private LinearLayout tv_no_data;

    PopupWindow pop;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated and wired once per fragment instance; later calls reuse the same view, adapter
        // and grid data.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_product, container, false);
            linear_top=(RelativeLayout)view.findViewById(R.id.id_rel_top);
            linearLayout=(LinearLayout)view.findViewById(R.id.id_linear_home_produc);
            iv_back=(ImageView)view.findViewById(R.id.id_iv_frg_h_p);
            tv_no_data=(LinearLayout)view.findViewById(R.id.id_linear_no_data_common)        ;

            tv_title=(TextView)view.findViewById(R.id.id_iv_frg_h_p_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.id_rcv_frg_tq);
            // Two product columns per row.
            linearLayoutManager = new GridLayoutManager(getActivity(),2);
            recyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new HomeProductAdapter(this,mDatas, getActivity(), R.layout.item_frg_home_product);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            iv_back.setOnClickListener(new EventPostClickListener(this));
        }

        //用于监听
        EventBus.getDefault().register(this);
        // A cached view may still sit in its old container, and detaching it avoids the exception
        // for adding a view that already has a parent; the registration just above is undone in
        // onDestroyView.
        ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }
    /**
     * Builds a new, empty model adapter each call. The response then fills it through
     * setmDatasModel.
     */
    public void initPopForType(String productId,String price){
        View popLayout = getActivity().getLayoutInflater().inflate(
                R.layout.pop_item_select_type, null);
        LinearLayout popLayouts=(LinearLayout)popLayout.findViewById(R.id.parent);
        recyclerView_model = (RecyclerView) popLayout.findViewById(R.id.id_rcv_select_city);
        linearLayoutManager_model = new LinearLayoutManager(getActivity());
        recyclerView_model.setLayoutManager(linearLayoutManager_model);
        // The previous product's models are dropped, so the popup stays empty until this product's
        // models arrive.
        mDatas_model = null;
        // price and productId go to the adapter together with the new empty list.
        mAdapter_model = new ModelAdapter(this,mDatas_model, getActivity(), R.layout.item_pop_select_type,price,productId);
        recyclerView_model.setAdapter(mAdapter_model);

        // The request goes out before the popup is shown, and its answer arrives later as a
        // GetProductModelVO.BodyEntity event.
        ApiRequests.getProductModel(getActivity(),productId);

        popLayouts.setOnClickListener(new PopDismissClickListener2(this));
        // pop and recyclerView_model are replaced on each call, so model answers always go to the
        // newest popup's adapter.
        pop = new PopupWindow(popLayout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        pop.setFocusable(true);
        // 透明背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // linearLayout is set only in onCreateView, so this call needs the view to exist.
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtils.log("HomeProductFragement","HomeProductFragementonDestroyView","HomeProductFragementonDestroyView");

        // Ends the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(PairEvent event) {
        Log.d("jdoe", "StoreTypeTwoEvent收到了消息：" + event.getSecond());
        // second becomes the title and first becomes the id, which the OrderChangeVO reload also
        // uses.
        tv_title.setText(event.getSecond());
        id=event.getFirst();
        // Clearing first matters because setmDatas appends to a non-null list; without it a second
        // category would be added below the first.
        mDatas=null;
        mAdapter.setData(this.mDatas);
        mAdapter.notifyDataChanged();
        ApiRequests.getConvergeList(getActivity(),event.getFirst());
    }
    private String id;

    @Subscribe
    public void onEventMainThread(GetAddShoppingCartVO.HeadEntity entity) {
        // Only code "0" changes counts; in either case EditKey goes back to true.
        if (entity.getCode().equalsIgnoreCase("0")){
            EditKey=true;
            // Posted with count 1 and the current addBox direction before the rows change.
            EventBus.getDefault().post(new CountFlagEvent(1,addBox));
            //点击加之后的操作
            if (addBox){
                // The count is kept as a string, so it is parsed, moved by one and stored back:
                // "2" becomes "3" on add, and "2" becomes "1" in the remove branch below.
                mDatas.get(groupPosition).setCartCount(""+(Integer.valueOf(mDatas.get(groupPosition).getCartCount())+1));
                mAdapter.notifyDataChanged();
                // A modelPosition of -1 skips the model row, so only the grid row changes.
                if (modelPosition>=0){
                    mDatas_model.get(modelPosition).setCartCount(""+(Integer.valueOf(mDatas_model.get(modelPosition).getCartCount())+1));
                    mAdapter_model.notifyDataChanged();
                }
            }
            else{
                mDatas.get(groupPosition).setCartCount(""+(Integer.valueOf(mDatas.get(groupPosition).getCartCount())-1));
                mAdapter.notifyDataChanged();
                if (modelPosition>=0) {
                    mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) - 1));
                    mAdapter_model.notifyDataChanged();
                }
            }

        }
        else{
            EditKey=true;
        }

    }

    @Subscribe
    public void onEventMainThread(GetConvergeListVO.BodyEntity entity) {
        // A non-empty list goes to setmDatas and hides the no-data view; an empty or null list
        // shows that view and leaves the grid as it was.
        if(entity.getDataList()!=null&&entity.getDataList().size()>0){
            setmDatas(entity.getDataList());
            //有数据，隐藏无数据提示
            tv_no_data.setVisibility(View.GONE);
        }
        else{
            tv_no_data.setVisibility(View.VISIBLE);

        }


    }
    @Subscribe
    public void onEventMainThread(GetProductModelVO.BodyEntity entity) {
        // An empty or null model list leaves the popup empty.
        if(entity.getModel()!=null&&entity.getModel().size()>0){
            setmDatasModel(entity.getModel());
        }

    }

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity entity) {
        // Emptied before the request so that the answer, appended by setmDatas, rebuilds the grid
        // instead of doubling it.
        mDatas=null;
        mAdapter.setData(this.mDatas);
        mAdapter.notifyDataChanged();

        //购物车更新
        ApiRequests.getConvergeList(getActivity(),id);
    }


    public void setmDatas(List<GetConvergeListVO.BodyEntity.DataListEntity> list) {

        // Appends in place to a kept list, so 6 kept plus 4 received gives 10; with no kept list
        // the received list itself is adopted.
        if (mDatas != null) {
            for (int i = 0; i < list.size(); i++) {
                mDatas.add(list.get(i));
            }
        } else {
            mDatas = list;
        }
        mAdapter.setData(this.mDatas);
        mAdapter.notifyDataChanged();
    }
    public void setmDatasModel(List<GetProductModelVO.BodyEntity.ModelEntity> list) {
        // Unlike setmDatas, this replaces the model list outright, so each answer shows only its
        // own models.
        mDatas_model = list;
        mAdapter_model.setData(this.mDatas_model);
        mAdapter_model.notifyDataChanged();
    }
    private RelativeLayout linear_top;

}
