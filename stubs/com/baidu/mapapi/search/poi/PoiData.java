// Stand-in for the Baidu POI search service (com.baidu.mapapi.search.poi): reads its data file, pois.json beside this class.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class PoiData {
    private PoiData() {
    }

    /** A fresh copy of every point in the data file. */
    public static List<PoiInfo> load() {
        try (Reader reader = new InputStreamReader(PoiData.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<PoiInfo>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
