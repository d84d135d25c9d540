package com.galvevio.qlg.vo;

/**
 * Request body of /shoppingCart/buy.do for one product.
 */
public class SetGetAddShoppingCartVO {
    private String productId;
    private String modelId;
    private String type;
    private String agentId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
