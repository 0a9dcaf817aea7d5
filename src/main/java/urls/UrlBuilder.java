package urls;

/** Joins the parts of a URL. */
public class UrlBuilder {

    public static String append(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            url.append(part);
        }
        return url.toString();
    }
}
