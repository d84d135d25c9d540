/*
 * Holds a list of shopping-cart entries, given to the constructor and returned as the same list
 * reference by getCartList.
 */
package com.galvevio.qlg.event;

import com.galvevio.qlg.vo.GetShoppingCartListVO;

import java.util.List;

public class CartListEvent {

    public CartListEvent(List<GetShoppingCartListVO.BodyEntity.CartListEntity> cartList) {
        this.cartList = cartList;
    }

    public List<GetShoppingCartListVO.BodyEntity.CartListEntity> getCartList() {
        return cartList;
    }

    List<GetShoppingCartListVO.BodyEntity.CartListEntity> cartList;

}
