package httputil;

import java.util.TimeZone;

public final class HttpUtil {
    public static final TimeZone timeZone = TimeZone.getDefault();

    private HttpUtil() {}
}
