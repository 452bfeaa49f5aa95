package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SurfaceDefinition;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;

public class SurfaceDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl implements SurfaceDefinition {

	public SurfaceDefinitionTGEBImpl(ObjectSet os, String name) {
		super(os, SurfaceDefinition.class, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl os, String name, String label, String description) {
		super(os, name, SurfaceDefinition.class, label, description);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet os, Class clas, String name) {
		super(os, clas, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet os, Class clas, POID objId, String version) {
		super(os, clas, objId, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet os, Class clas, POID objId) {
		super(os, clas, objId);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl os, Class clas, POID objId) {
		super(os, clas, objId);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet os, POID objId, String version) {
		super(os, SurfaceDefinition.class, objId, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
		if(isCommitted()) {
			throw new ObjectCommittedException((new StringBuilder()).append(ToolBoxNoMethodException.decode("")).append(field.getName()).append(LoginEvent.decode("")).append(getObjId()).toString());
		} else {
			field.set(this, newValue);
			return;
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSet os, String name, Class clas, String label, String description) {
		super(os, name, clas, label, description);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet os, SurfaceDefinition template, boolean inclLabels) {
		super(os, template, inclLabels);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl os, POID objId) {
		super(os, SurfaceDefinition.class, objId);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl os, POID objId, String version) {
		super(os, SurfaceDefinition.class, objId, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet os, String name, String label, String description) {
		super(os, name, SurfaceDefinition.class, label, description);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet os, POID objId) {
		super(os, SurfaceDefinition.class, objId);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSetImpl os, String name) {
		super(os, SurfaceDefinition.class, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl os, String name, Class clas, String label, String description) {
		super(os, name, clas, label, description);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl os, Class clas, String name) {
		super(os, clas, name);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected SurfaceDefinitionTGEBImpl(ObjectSetImpl os, Class clas, POID objId, String version) {
		super(os, clas, objId, version);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(LoginEvent.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SurfaceDefinitionTGEBImpl(ObjectSet os, String name, SurfaceDefinition template, String version, boolean inclLabels) {
		super(os, name, template, version, inclLabels);
		try {
			// Refuse to construct after the expiry date.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
