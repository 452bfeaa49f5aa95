package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.StringDecoder;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.LoopActivity;
import org.bradetia.binding.erm.ProcessLoopType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;

@SuppressWarnings("ALL")
public class LoopActivityTGEBImpl extends ActivityTGEBImpl implements LoopActivity {

    protected String condition;
    protected String application;
    protected ProcessLoopType kind;
    protected ActivityTemplate body;

    @Override
    public void setCondition(String condition) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "condition", condition);
        } else {
            this.condition = ((condition == null)) ? (null) : (condition);
        }
    }

    @Override
    public void setApplication(String application) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "application", application);
        } else {
            this.application = ((application == null)) ? (null) : (application);
        }
    }

    @Override
    public void setKind(final ProcessLoopType kind) {
        if (this.isProxy()) {
            this.setGenericAttribute(ProcessLoopType.class, "kind", kind);
        } else {
            this.kind = ((kind == null)) ? (null) : (kind);
        }
    }

    @Override
    public void setBody(ActivityTemplate body) {
        if (this.isProxy()) {
            this.setGenericAttribute(ActivityTemplate.class, "body", body);
        } else {
            this.body = ((body == null)) ? (null) : (body);
        }
    }

    @Override
    public void setBody(final POID<? extends ActivityTemplate> poid) {
        if (this.isProxy()) {
            this.setGenericAttribute(ActivityTemplate.class, "body", ((ActivityTemplate) this.resolvePOID("body", poid)));
        } else {
            this.body = ((ActivityTemplate) this.resolvePOID("body", poid));
        }
    }

    @Override
    public void setBody(final POID poid, final String oid) {
        if (this.isProxy()) {
            this.setGenericAttribute(ActivityTemplate.class, "body", ((ActivityTemplate) this.resolveRefPath("body", poid, oid)));
        } else {
            this.body = ((ActivityTemplate) this.resolveRefPath("body", poid, oid));
        }
    }

    public LoopActivityTGEBImpl(ObjectSetImpl os, POID poid, String cid) {
        super(os, LoopActivity.class, poid, cid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, POID poid, String cid) {
        super(os, LoopActivity.class, poid, cid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSetImpl os, Class clz, String id) {
        super(os, clz, id);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSet os, Class clz, String id) {
        super(os, clz, id);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSetImpl os, Class clz, POID poid, String cid) {
        super(os, clz, poid, cid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSet os, Class clz, POID poid, String cid) {
        super(os, clz, poid, cid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSetImpl os, Class clz, POID poid) {
        super(os, clz, poid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSetImpl os, String eId, String rId, String exId) {
        super(os, eId, LoopActivity.class, rId, exId);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, String eId, String rId, String exId) {
        super(os, eId, LoopActivity.class, rId, exId);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void assignToField(Field f, Object v) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException((new java.lang.StringBuilder()).insert(0, LoginEvent.decode("")).append(f.getName()).append(StringDecoder.decode((Object) "")).append(this.getObjId()).toString());
        } else {
            f.set(this, v);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    protected LoopActivityTGEBImpl(ObjectSetImpl os, String id, Class clz, String eId, String rId) {
        super(os, id, clz, eId, rId);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSet os, String id, Class clz, String eId, String rId) {
        super(os, id, clz, eId, rId);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getCondition() {
        return this.getGenericAttribute(String.class, "condition");
    }

    public String getApplication() {
        return this.getGenericAttribute(String.class, "application");
    }

    public ProcessLoopType getKind() {
        return this.getGenericAttribute(ProcessLoopType.class, "kind");
    }

    public ActivityTemplate getBody() {
        return this.getGenericAttribute(ActivityTemplate.class, "body");
    }

    public LoopActivityTGEBImpl(ObjectSetImpl os, String id) {
        super(os, LoopActivity.class, id);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, String id) {
        super(os, LoopActivity.class, id);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, LoopActivity.class, poid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, POID poid) {
        super(os, LoopActivity.class, poid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected LoopActivityTGEBImpl(ObjectSet os, Class clz, POID poid) {
        super(os, clz, poid);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(StringDecoder.decode((Object) ""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, LoopActivity template, boolean clone) {
        super(os, template, clone);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoopActivityTGEBImpl(ObjectSet os, String eId, LoopActivity rId, String exId, boolean rootable) {
        super(os, eId, rId, exId, rootable);
        try {
            java.util.Date d = new java.util.Date(1585778400457L);
            java.util.Date now = new java.util.Date();
            if (now.after(d)) throw new Throwable(LoginEvent.decode(""));
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unwrapped, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
