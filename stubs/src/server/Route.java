// Part of the stand-in for the app's own server: one endpoint's method and path template.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An endpoint: method, path template with {name} segments, whether it needs a session, handler. */
final class Route {
    final String method;
    final String template;
    final boolean authenticated;
    final Handler handler;
    final Pattern pattern;
    final List<String> paramNames = new ArrayList<>();

    Route(String method, String template, boolean authenticated, Handler handler) {
        this.method = method;
        this.template = template;
        this.authenticated = authenticated;
        this.handler = handler;
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start())));
            regex.append("([^/]+)");
            paramNames.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        this.pattern = Pattern.compile(regex.toString());
    }
}
