// Stands in for the remote shop server (https://shop.example:9001/customerInterface): the shape of its
// seed data, read by Gson from stubs/server/shop-data.json.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the seed data that ShopServer.start reads with Gson from the shop.data file, where each
 * public field matches a JSON key of the same name and each nested class gives the shape of one
 * entry. Gson builds these through their no-argument constructors, so a field with an initialiser
 * keeps that default (empty list, "N", "Y", "0", 1 image) when its key is absent.
 */
public class Data {
    public Map<String, String> config = new LinkedHashMap<>();
    public Map<String, String> version;
    public Map<String, Page> pages = new LinkedHashMap<>();
    public Map<String, String> notice;
    public List<Focus> focus = new ArrayList<>();
    public List<String> hotWords = new ArrayList<>();
    public List<Latn> latns = new ArrayList<>();
    public List<Agent> agents = new ArrayList<>();
    public List<Community> communities = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Pack> packs = new ArrayList<>();
    public List<Converge> converges = new ArrayList<>();
    public List<Slot> schedule = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<CouponSeed> newUserCoupons = new ArrayList<>();
    public List<MessageSeed> newUserMessages = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public List<Code> handTypes = new ArrayList<>();
    public List<Code> handDistricts = new ArrayList<>();
    public List<Code> handOrders = new ArrayList<>();
    public List<Hand> handProducts = new ArrayList<>();

    public static class Page { public String title = "", text = ""; }
    public static class Focus { public String id, name, url; }
    public static class Latn { public String name, areacode; }
    public static class Agent {
        public String id, name, mobile, permitSendPrice = "0", freightFee = "0", desc = "";
        public double latitude, longitude, radiusKm;
    }
    public static class Community { public String id, name, street, areacode; public double latitude, longitude; }
    public static class Category { public String id, name, hot = "N"; public List<Category> children = new ArrayList<>(); }
    public static class Product {
        public String id, categoryId, name, unit, price, discount, description = "", enabled = "Y";
        public int stock, sales, images = 1;
        public List<Model> models = new ArrayList<>();
    }
    public static class Model { public String id, name; public int stock; }
    public static class Pack {
        public String id, name, discountRatio = "1", enabled = "Y";
        public int images = 1;
        public List<Group> groups = new ArrayList<>();
    }
    public static class Group { public String id, name; public List<String> products = new ArrayList<>(); }
    public static class Converge { public String id, name, description = "", makingUp = "N"; public List<String> items = new ArrayList<>(); }
    public static class Slot { public String id, content, endTime, instant = "N"; }
    public static class Channel { public String name, channel, enabled, isDefault; }
    public static class CouponSeed { public String validAmount, limitAmount, description; public int validDays; }
    public static class MessageSeed { public String type, content; }
    public static class Service { public String type, name, mobile, description, address, priceRange; }
    public static class Code { public String code, name; public Double latitude, longitude, radiusKm; }
    /** A second-hand listing: seeded, or posted through /handProduct/add.action. */
    public static class Hand {
        public String id, name, price, type, district = "", street = "", contact = "", time, description = "", owner = "";
        public double latitude, longitude;
        public int images = 1;
        public List<String> imageUrls = new ArrayList<>();
    }
}
