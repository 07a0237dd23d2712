// Stand-in for Minecraft's resource and data pack loading: JSON files read with Gson from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class ResourceManager {
    private ResourceManager() {
    }

    /** Every copy of the file at this path, one per classpath root that holds it. */
    public static List<JsonObject> readAll(String path) {
        List<JsonObject> result = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(path))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    result.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }

    /** The JSON files under a directory of the classpath whose path matches the pattern. */
    public static Map<String, JsonObject> list(String dir, String pattern) {
        Map<String, JsonObject> result = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(dir))) {
                Path root = Path.of(url.toURI());
                for (String file : walk(root)) {
                    String path = dir + "/" + file;
                    if (path.matches(pattern)) {
                        result.put(path, JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject());
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** The files below a classpath directory, as paths relative to it. */
    public static List<String> walk(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile).map(file -> root.relativize(file).toString().replace('\\', '/')).toList();
        }
    }
}
