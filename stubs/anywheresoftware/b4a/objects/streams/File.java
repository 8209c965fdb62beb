// Stand-in for the B4J runtime's File object: the program's folder, the assets on the class path
// (Files/), and a text reader.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * This stub holds only some of B4J's File members. The real object also has ReadString, Delete and
 * DirTemp, among others.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirApp() {
        return System.getProperty("user.dir");
    }

    public String getDirAssets() {
        return ASSETS;
    }

    public boolean Exists(String dir, String fileName) {
        if (dir.equals(ASSETS)) return asset(fileName) != null;
        return new java.io.File(dir, fileName).exists();
    }

    public void WriteString(String dir, String fileName, String text) throws IOException {
        Files.writeString(new java.io.File(dir, fileName).toPath(), text, StandardCharsets.UTF_8);
    }

    public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (dir.equals(ASSETS)) {
            URL url = asset(fileName);
            if (url == null) throw new java.io.FileNotFoundException(fileName);
            in.setObject(url.openStream());
        } else {
            in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        }
        return in;
    }

    public String GetUri(String dir, String fileName) {
        if (dir.equals(ASSETS)) return asset(fileName).toExternalForm();
        return new java.io.File(dir, fileName).toURI().toString();
    }

    private static URL asset(String fileName) {
        return File.class.getResource("/Files/" + fileName);
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
