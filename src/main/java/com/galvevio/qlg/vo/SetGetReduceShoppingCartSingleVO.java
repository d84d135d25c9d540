/*
 * Identifies one cart line by product, model and agent ids, plus a type string. All four are plain
 * strings stored as given. The class enforces no combination of them, so a null model id is simply
 * kept as null.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /shoppingCart/reduce.do for one product.
 */
public class SetGetReduceShoppingCartSingleVO {
    private String productId;
    private String modelId;
    private String agentId;
    private String type;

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

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
