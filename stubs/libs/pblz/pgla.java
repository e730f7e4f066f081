/*
 * Stand-in for the Volcengine mobile security SDK (pblz), which no registry serves: only the
 * abstract member the app's subclass ms.bz.bd.c.Pgl.z overrides.
 */
package pblz;

public abstract class pgla {
    public abstract Object lookup(Object obj, String str);
}
