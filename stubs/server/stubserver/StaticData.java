// Part of the stand-in for the app's API server: its fixed data (regions, banners), read from the
// JSON files beside this class.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces with their cities (cities.json) and banners (banners.json). The files are read from
 * the class path (/stubserver/...) or, failing that, from stubs/server/stubserver/ under the
 * working directory.
 */
final class StaticData {
    private static final String FILE_DIR = "stubs/server/stubserver/";

    static final class Province {
        final String id;
        final String name;
        final List<City> cities = new ArrayList<>();

        Province(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class City {
        final String id;
        final String name;
        final String pinyin;
        final Province province;

        City(String id, String name, String pinyin, Province province) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
            this.province = province;
        }
    }

    static final class Banner {
        final int type;
        /** Where the server serves the banner's picture. */
        final String imgPath;
        final String color;
        final int urlType;
        /** May hold "{base}", the server's address. */
        final String url;
        final int isShow;

        Banner(int type, String imgPath, String color, int urlType, String url, int isShow) {
            this.type = type;
            this.imgPath = imgPath;
            this.color = color;
            this.urlType = urlType;
            this.url = url;
            this.isShow = isShow;
        }
    }

    private final List<Province> provinces = new ArrayList<>();
    private final Map<String, Province> provincesById = new LinkedHashMap<>();
    private final Map<String, City> citiesById = new LinkedHashMap<>();
    private final List<Banner> banners = new ArrayList<>();

    static StaticData load() {
        StaticData d = new StaticData();
        for (JsonElement pe : read("cities.json").getAsJsonArray("provinces")) {
            JsonObject po = pe.getAsJsonObject();
            Province p = new Province(po.get("provinceId").getAsString(), po.get("provinceName").getAsString());
            for (JsonElement ce : po.getAsJsonArray("cityList")) {
                JsonObject co = ce.getAsJsonObject();
                City c = new City(co.get("cityId").getAsString(), co.get("cityName").getAsString(),
                        co.get("pinyin").getAsString(), p);
                p.cities.add(c);
                d.citiesById.put(c.id, c);
            }
            d.provinces.add(p);
            d.provincesById.put(p.id, p);
        }
        JsonArray banners = read("banners.json").getAsJsonArray("banners");
        for (JsonElement be : banners) {
            JsonObject bo = be.getAsJsonObject();
            d.banners.add(new Banner(bo.get("type").getAsInt(),
                    "/files/banner/" + bo.get("imgName").getAsString() + ".png",
                    bo.get("color").getAsString(), bo.get("urlType").getAsInt(),
                    bo.get("url").getAsString(), bo.get("isShow").getAsInt()));
        }
        return d;
    }

    List<Province> provinces() {
        return Collections.unmodifiableList(provinces);
    }

    Province province(String id) {
        return id == null ? null : provincesById.get(id);
    }

    City city(String id) {
        return id == null ? null : citiesById.get(id);
    }

    List<City> cities() {
        return new ArrayList<>(citiesById.values());
    }

    List<Banner> banners() {
        return Collections.unmodifiableList(banners);
    }

    private static JsonObject read(String name) {
        try (InputStream in = open(name); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read stub server data " + name, e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = StaticData.class.getResourceAsStream("/stubserver/" + name);
        if (in != null) {
            return in;
        }
        Path file = Paths.get(FILE_DIR + name);
        return Files.newInputStream(file);
    }
}
