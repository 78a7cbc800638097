// Stand-in for Gson's compiled type token: b is the Type of T, read from the anonymous subclass.
package a.g.e.d0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
