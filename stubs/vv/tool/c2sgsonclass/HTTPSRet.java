// Stand-in for the VV push client's HTTPSRet (outside code the tree names but does not hold): the answer of one request.
package vv.tool.c2sgsonclass;

public class HTTPSRet {
    /** The code in the answer, or the HTTP status when it has none, or -1 when no answer came. */
    public int code;
    public String msg;
    /** The answer's body, null when no answer came. */
    public String retJson;
}
