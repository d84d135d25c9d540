// Stand-in for the Baidu search SDK place search (com.baidu.mapapi.search.poi.PoiSearch): a small
// working replacement that searches a local list of places. The list is the tab-separated file
// named by the system property stub.places, else the class path resource /baidu-places.tsv
// (columns: name, address, city, latitude, longitude; '#' starts a comment line).
// A keyword matches a place whose name or address contains it. Results, sorted (nearby search:
// by distance), paged by pageNum and pageCapacity, reach the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final String TAG = "PoiSearch(stub)";

    private final List<Place> places;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch(List<Place> places) {
        this.places = places;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch(loadPlaces());
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places matching the keyword within radius metres of the location, nearest first. */
    public void searchNearby(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<Place> found = new ArrayList<Place>();
        for (Place place : places) {
            if (matches(place, option.keyword) && distance(centre, place.info.location) <= option.radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(centre, a.info.location), distance(centre, b.info.location));
            }
        });
        Log.i(TAG, "nearby " + centre + " r=" + option.radius + " '" + option.keyword + "': " + found.size());
        deliver(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR,
                page(found, option.pageNum, option.pageCapacity));
    }

    /**
     * Places matching the keyword in the city ("成都" and "成都市" are the same city). When the keyword
     * is found only in other cities the answer is AMBIGUOUS_KEYWORD, when nowhere RESULT_NOT_FOUND.
     */
    public void searchInCity(PoiCitySearchOption option) {
        String city = option.city == null ? "" : option.city.replaceAll("市$", "");
        List<Place> found = new ArrayList<Place>();
        boolean elsewhere = false;
        for (Place place : places) {
            if (!matches(place, option.keyword)) {
                continue;
            }
            if (place.city.contains(city)) {
                found.add(place);
            } else {
                elsewhere = true;
            }
        }
        Log.i(TAG, "city '" + option.city + "' '" + option.keyword + "': " + found.size());
        SearchResult.ERRORNO error;
        if (!found.isEmpty()) {
            error = SearchResult.ERRORNO.NO_ERROR;
        } else if (elsewhere) {
            error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
        } else {
            error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        deliver(error, page(found, option.pageNum, option.pageCapacity));
    }

    /** No result reaches the listener after this. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(SearchResult.ERRORNO error, List<PoiInfo> pois) {
        final PoiResult result = new PoiResult(error, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    private static boolean matches(Place place, String keyword) {
        return place.info.name.contains(keyword) || place.info.address.contains(keyword);
    }

    private static List<PoiInfo> page(List<Place> found, int pageNum, int pageCapacity) {
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        int from = pageNum * pageCapacity;
        for (int i = from; i < found.size() && i < from + pageCapacity; i++) {
            pois.add(found.get(i).info);
        }
        return pois;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    private static List<Place> loadPlaces() {
        String path = System.getProperty("stub.places");
        List<Place> places = new ArrayList<Place>();
        try {
            InputStream in = path != null ? new FileInputStream(path) : PoiSearch.class.getResourceAsStream("/baidu-places.tsv");
            if (in == null) {
                throw new IllegalStateException("baidu-places.tsv is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] cols = line.split("\t");
                    Place place = new Place();
                    place.info.name = cols[0];
                    place.info.address = cols[1];
                    place.city = cols[2];
                    place.info.location = new LatLng(Double.parseDouble(cols[3]), Double.parseDouble(cols[4]));
                    places.add(place);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the places list", e);
        }
        return places;
    }

    private static class Place {
        final PoiInfo info = new PoiInfo();
        String city;
    }
}
