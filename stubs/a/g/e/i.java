// Stand-in for Gson's compiled name: hands on to the real Gson (com.google.code.gson).
package a.g.e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class i {
    public Object b(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
