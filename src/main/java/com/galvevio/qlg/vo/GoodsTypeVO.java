package com.galvevio.qlg.vo;

/**
 * One filter choice (district or order condition) in LookAllGoodsActivity.
 */
public class GoodsTypeVO {
    private String code;
    private String name;

    public GoodsTypeVO(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
