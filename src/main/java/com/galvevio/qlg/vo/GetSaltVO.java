package com.galvevio.qlg.vo;

/**
 * Response of /customerAccount/config.do.
 */
public class GetSaltVO {
    private HeadEntity head;
    private BodyEntity body;

    public HeadEntity getHead() {
        return head;
    }

    public void setHead(HeadEntity head) {
        this.head = head;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class HeadEntity {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class BodyEntity {
        private String salt;
        private String fridgesUserGuideUrl;
        private String shareUrl;
        private String deliveryJoinUrl;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public String getFridgesUserGuideUrl() {
            return fridgesUserGuideUrl;
        }

        public void setFridgesUserGuideUrl(String fridgesUserGuideUrl) {
            this.fridgesUserGuideUrl = fridgesUserGuideUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getDeliveryJoinUrl() {
            return deliveryJoinUrl;
        }

        public void setDeliveryJoinUrl(String deliveryJoinUrl) {
            this.deliveryJoinUrl = deliveryJoinUrl;
        }
    }
}
