package com.dallatia.camviewplus.functions;

/**
 * Values of the recorder's face intelligence protocol.
 */
public class FaceIntelligenceDefine {

    /**
     * Kinds of snapped objects that a search asks for.
     */
    public enum AISearchType {
        ACPT_Face(0),
        ACPT_HumanBody(1),
        ACPT_Vehicle(2),
        ACPT_ALL(3),
        ACPT_ALL_Face(4);

        private final int value;

        AISearchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Object type of a snapped picture, numbered as AISearchType.
     */
    public enum AICamPicType {
        ACPT_HumanBody(1);

        private final int value;

        AICamPicType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AI_OPT_RESULT_TYPE {
        AORT_SUCCESS(0);

        private final int value;

        AI_OPT_RESULT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * A group's detect policy, in the order of the policy texts: allow, deny, advance.
     */
    public enum DLDetectPolicy {
        DLDT_Allow(0),
        DLDT_Deny(1),
        DLDP_Advance(2);

        private final int value;

        DLDetectPolicy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DLImageType {
        DLDT_Face(0),
        DLDT_Backgroup(1);

        private final int value;

        DLImageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
