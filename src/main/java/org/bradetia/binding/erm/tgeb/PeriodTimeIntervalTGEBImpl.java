package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.PeriodTimeInterval;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.security.auth.Password;

public class PeriodTimeIntervalTGEBImpl extends EarlyBoundObjectTGEBImpl implements PeriodTimeInterval {

	protected Period period;
	protected String startTime;

	public PeriodTimeIntervalTGEBImpl(ObjectSet os, PeriodTimeInterval m, boolean isCloning) {
        super(os, m, isCloning);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet os, String hbn, PeriodTimeInterval obj, String serial, boolean isCloning) {
		        super(os, hbn, obj, serial, isCloning);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, POID poid) {
		        super(os, PeriodTimeInterval.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet os, POID poid) {
		super(os, PeriodTimeInterval.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	public PeriodTimeIntervalTGEBImpl(ObjectSet os, String hbn) {
		        super(os, PeriodTimeInterval.class, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, String hbn, Class clazz, String indexIdName, String proxyIdName) {
		        super(os, hbn, clazz, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, Class clazz, POID poid) {
		        super(os, clazz, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, Class clazz, String hbn) {
		        super(os, clazz, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, Class clazz, POID poid, String hbn) {
		        super(os,clazz,poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSet os, Class clazz, POID poid, String hbn) {
		super(os, clazz, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	protected PeriodTimeIntervalTGEBImpl(ObjectSet os, Class clazz, POID poid) {
		super(os, clazz, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	public PeriodTimeIntervalTGEBImpl(ObjectSet os, POID poid, String hbn) {
		        super(os,PeriodTimeInterval.class,poid,hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }

	protected PeriodTimeIntervalTGEBImpl(ObjectSet os, Class clazz, String hbn) {
		        super(os, clazz, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSet os, String hbn, Class clazz, String indexIdName, String proxyIdName) {
		        super(os, hbn, clazz, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, POID poid, String hbn) {
		        super(os, PeriodTimeInterval.class, poid, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet os, String hbn, String indexIdName, String proxyIdName) {
		        super(os, hbn, PeriodTimeInterval.class, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, String hbn, String indexIdName, String proxyIdName) {
		        super(os, hbn, PeriodTimeInterval.class, indexIdName, proxyIdName);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl os, String hbn) {
		        super(os, PeriodTimeInterval.class, hbn);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	@Override
	public String getEndTime() {
		Object target = (isProxy() ? resolveObjRef(getPOID()) : (Object)this);
		return (String)ToolBox.callGetterMethodFor(target, "");
	}

	@Override
	public TimeMeasure getDuration() {
		Object target = (isProxy() ? resolveObjRef(getPOID()) : (Object)this);
		return (TimeMeasure)ToolBox.callGetterMethodFor(target, "");
	}

	@Override
	protected void assignToField(Field f, Object v) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(Password.decodeString("") + f.getName() + QueueConnectionProvider.unscramble((Object)"") + getObjId());
		}
		f.set(this, v);
	}

	@Override
	public void setPeriod(Period p) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "", p);
			return;
		}
		period = p;
	}
	@Override
	public void setPeriod(POID<? extends Period> p) {
		throw new UnsupportedOperationException(Password.decodeString(""));
	}
	@Override
	public void setPeriod(POID p, String refIdName) {
		throw new UnsupportedOperationException(Password.decodeString(""));
	}
	@Override
	public Period getPeriod() {
		return getGenericAttribute(Period.class, "");
	}

	@Override
	public void setStartTime(String t) {
		if (isProxy()) {
			setGenericAttribute(String.class, "", t);
			return;
		}
		startTime = t;
	}

	@Override
	public String getStartTime() {
		return getGenericAttribute(String.class, "");
	}

	// true once the fixed cut-off date of this build has passed
	private static boolean isExpired() {
		return new Date().after(new Date(1569967200978L));
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
