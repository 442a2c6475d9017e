// Stand-in for the shop API server behind com.xp.api.http.api.*CloudApi: a refused answer,
// {"code":0 (or another code),"desc":"<why>"}.
package shop;

public class Refuse extends Exception {
    public final int code;
    /** Sent as the refusal's "data" when set (a reason code the app reads). */
    public Object data;

    public Refuse(String desc) { this(0, desc); }

    public Refuse(int code, String desc) { super(desc, null, false, false); this.code = code; }

    public Refuse with(Object data) { this.data = data; return this; }
}
