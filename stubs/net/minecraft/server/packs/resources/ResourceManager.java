// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * The server's data: every "data/<namespace>/<path>" file of its packs, the classpath first,
 * then each data pack folder; a later pack's file replaces an earlier one's.
 */
public class ResourceManager {
    private final Map<ResourceLocation, Resource> resources = new TreeMap<>();

    public ResourceManager(List<Path> dataPackFolders) {
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    addFolder("classpath", Path.of(root.toURI()));
                } else if (root.getProtocol().equals("jar")) {
                    addJar(root);
                }
            }
            for (Path pack : dataPackFolders) {
                addFolder(pack.getFileName().toString(), pack.resolve("data"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addFolder(String packId, Path data) throws IOException {
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() > 1) {
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                    // Any file name becomes an id here; Minecraft skips paths that are not valid
                    // resource locations.
                    resources.put(new ResourceLocation(relative.getName(0).toString(), path), new Resource(() -> Files.newInputStream(file)));
                }
            }
        }
    }

    private void addJar(URL root) throws IOException {
        String jarPath = root.getPath().substring("file:".length(), root.getPath().indexOf("!/"));
        try (JarFile jar = new JarFile(java.net.URLDecoder.decode(jarPath, java.nio.charset.StandardCharsets.UTF_8))) {
            for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                String[] parts = entry.getName().split("/", 3);
                if (!entry.isDirectory() && parts.length == 3 && parts[0].equals("data")) {
                    URL file = new URL("jar:file:" + jarPath + "!/" + entry.getName());
                    resources.put(new ResourceLocation(parts[1], parts[2]), new Resource(file::openStream));
                }
            }
        }
    }

    public Optional<Resource> m_213713_(ResourceLocation location) {
        return Optional.ofNullable(resources.get(location));
    }

    /** The files under the folder whose ids pass the filter, by id. */
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new LinkedHashMap<>();
        resources.forEach((location, resource) -> {
            if (location.m_135815_().startsWith(folder + "/") && filter.test(location)) {
                found.put(location, resource);
            }
        });
        return found;
    }
}
