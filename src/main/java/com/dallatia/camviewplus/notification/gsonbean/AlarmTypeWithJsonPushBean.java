/*
 * Models a push payload as a message type string plus a DataBean holding one optional nested bean
 * per alarm kind. Eight of those kinds carry only a ChnFlags integer list, the HDD kind carries
 * two ints (Enabled and Type), and the face kind carries a list of groups, each with its own id,
 * name and ChnFlags. No member computes anything: each getter returns what its setter stored, so
 * callers walk from data to the kind they need and null-check at each step.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

public class AlarmTypeWithJsonPushBean {

    /**
     * Stored as given; any branching on the message type happens in callers.
     */
    private String msgType;
    /**
     * Null until set, so callers must check getData() before asking for any alarm kind.
     */
    private DataBean data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each alarm-kind field is independent and stays null when not set, so one payload can carry
     * any subset of the ten kinds, including none.
     */
    public static class DataBean {

        /**
         * Field names begin with a capital and match their accessors, e.g. HddAlarm and
         * getHddAlarm; under field-name mapping such as Gson's default the JSON key must match
         * that exact spelling, so renaming a field changes which key it reads.
         */
        private HddAlarmBean HddAlarm;
        private IOAlarmBean IOAlarm;
        private LowPowerBean LowPower;
        private MotionAlarmBean MotionAlarm;
        private PIRAlarmBean PIRAlarm;
        private SmartAlarmBean SmartAlarm;
        private VideoLossBean VideoLoss;
        private FaceAlarmBean FaceAlarm;
        private PersonBean Person;
        private HumanVehicleBean HumanVehicle;

        public HddAlarmBean getHddAlarm() {
            return HddAlarm;
        }

        public void setHddAlarm(HddAlarmBean HddAlarm) {
            this.HddAlarm = HddAlarm;
        }

        public IOAlarmBean getIOAlarm() {
            return IOAlarm;
        }

        public void setIOAlarm(IOAlarmBean IOAlarm) {
            this.IOAlarm = IOAlarm;
        }

        public LowPowerBean getLowPower() {
            return LowPower;
        }

        public void setLowPower(LowPowerBean LowPower) {
            this.LowPower = LowPower;
        }

        public MotionAlarmBean getMotionAlarm() {
            return MotionAlarm;
        }

        public void setMotionAlarm(MotionAlarmBean MotionAlarm) {
            this.MotionAlarm = MotionAlarm;
        }

        public PIRAlarmBean getPIRAlarm() {
            return PIRAlarm;
        }

        public void setPIRAlarm(PIRAlarmBean PIRAlarm) {
            this.PIRAlarm = PIRAlarm;
        }

        public SmartAlarmBean getSmartAlarm() {
            return SmartAlarm;
        }

        public void setSmartAlarm(SmartAlarmBean SmartAlarm) {
            this.SmartAlarm = SmartAlarm;
        }

        public VideoLossBean getVideoLoss() {
            return VideoLoss;
        }

        public void setVideoLoss(VideoLossBean VideoLoss) {
            this.VideoLoss = VideoLoss;
        }

        public FaceAlarmBean getFaceAlarm() {
            return FaceAlarm;
        }

        public void setFaceAlarm(FaceAlarmBean FaceAlarm) {
            this.FaceAlarm = FaceAlarm;
        }

        public PersonBean getPerson() {
            return Person;
        }

        public void setPerson(PersonBean Person) {
            this.Person = Person;
        }

        public HumanVehicleBean getHumanVehicle() {
            return HumanVehicle;
        }

        public void setHumanVehicle(HumanVehicleBean HumanVehicle) {
            this.HumanVehicle = HumanVehicle;
        }

        /**
         * The only kind held as scalars rather than a channel list; both ints default to 0 when
         * absent.
         */
        public static class HddAlarmBean {

            /**
             * An int rather than a boolean, so what counts as enabled is decided by whoever reads
             * this value.
             */
            private int Enabled;
            private int Type;

            public int getEnabled() {
                return Enabled;
            }

            public void setEnabled(int Enabled) {
                this.Enabled = Enabled;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * First of eight beans that hold nothing but ChnFlags; they share a shape but are distinct
         * types, so each DataBean field accepts only its own kind.
         */
        public static class IOAlarmBean {
            /**
             * Null when absent, which differs from an empty list; nothing here checks the length
             * against a channel count.
             */
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class LowPowerBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class MotionAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class PIRAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class SmartAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class VideoLossBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        /**
         * Unlike the other kinds, channel flags here are kept per group rather than once for the
         * whole kind.
         */
        public static class FaceAlarmBean {

            /**
             * Null when absent; nothing here checks that the group Ids in the list are unique.
             */
            private List<GroupBean> Group;

            public List<GroupBean> getGroup() {
                return Group;
            }

            public void setGroup(List<GroupBean> Group) {
                this.Group = Group;
            }

            /**
             * Ties an Id and Name to that group's own ChnFlags; Id defaults to 0 and the other two
             * to null when absent.
             */
            public static class GroupBean {

                private int Id;
                private String Name;
                private List<Integer> ChnFlags;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public List<Integer> getChnFlags() {
                    return ChnFlags;
                }

                public void setChnFlags(List<Integer> ChnFlags) {
                    this.ChnFlags = ChnFlags;
                }
            }
        }

        public static class PersonBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class HumanVehicleBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }
    }
}
