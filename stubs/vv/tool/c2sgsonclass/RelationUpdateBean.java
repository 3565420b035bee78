// Stand-in for the VV push client's RelationUpdateBean (outside code the tree names but does not hold): the devices that push to a phone token.
package vv.tool.c2sgsonclass;

import java.util.ArrayList;

public class RelationUpdateBean {
    public String token;
    public ArrayList<Devices> devices;

    public static class Devices {
        public String dev_id;
        public int chl_id;
        public String name;
    }
}
