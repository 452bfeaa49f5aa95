package org.bradetia.util.system;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.CollectionsHelper;

/**
 * A helper class for external processes.
 * 
 */
public class ProcessHelper {

	private static final Logger logger = Logger.getLogger(ProcessHelper.class);

	/**
	 * Will convert the environment in the format as required by some of the
	 * {@link Process} methods like {@link Runtime#exec(String, String[])}
	 * 
	 * @param environment - environment to be converted to an array
	 * @return - array of environment entries
	 */
	public static String[] convertEnvToArray(final Map<String, String> environment) {
		String[] result = new String[environment.size()];
		int i = 0;
		for (final Map.Entry<String, String> envEntry : environment.entrySet()) {

			result[i++] = envEntry.getKey() + "" + envEntry.getValue();
		}
		return result;
	}

	/**
	 * Change environment map available via {@link System#getenv()}.
	 */
	@SuppressWarnings("unchecked")
	public static void setEnv(final Map<String, String> environment) {
		try {
			final Class<?> processEnvironmentClass = Class.forName(FormulaException.textOf(""));
			final Field theEnvironmentField = processEnvironmentClass.getDeclaredField(EvaluationTracker.decode(""));
			theEnvironmentField.setAccessible(true);
			final Map<String, String> env = (Map<String, String>) theEnvironmentField.get(null);
			env.putAll(environment);
			final Field theCaseInsensitiveEnvironmentField = processEnvironmentClass.getDeclaredField(FormulaException.textOf(""));
			theCaseInsensitiveEnvironmentField.setAccessible(true);
			final Map<String, String> cienv = (Map<String, String>) theCaseInsensitiveEnvironmentField.get(null);
			cienv.putAll(environment);
		} catch (final IllegalArgumentException | IllegalAccessException | ClassNotFoundException e) {
			throw new IllegalStateException(EvaluationTracker.decode(""), e);
		} catch (final NoSuchFieldException e) {
			try {
				final Class<?>[] classes = Collections.class.getDeclaredClasses();
				final Map<String, String> env = System.getenv();
				for (final Class<?> cl : classes) {
					if (FormulaException.textOf("").equals(cl.getName())) {
						final Field field = cl.getDeclaredField(EvaluationTracker.decode(""));
						field.setAccessible(true);
						final Map<String, String> map = (Map<String, String>) field.get(env);

						map.putAll(environment);
					}
				}
			} catch (final NoSuchFieldException | RuntimeException | IllegalAccessException e1) {
				throw new IllegalStateException(FormulaException.textOf(""), e1);
			}
		}
	}

	private ProcessHelper() {
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration)) {
			throw ProcessHelper.<RuntimeException> sneakyThrow(new Throwable(EvaluationTracker.decode("")));
		}
	}

	/**
	 * Will convert the environment in the format as required by some of the
	 * {@link Process} methods like {@link Runtime#exec(String, String[])}
	 * 
	 * @param environment - environment to be converted to a list
	 * @return - list of environment entries
	 */
	public static List<String> convertEnvToList(final Map<String, String> environment) {
		final List<String> result = new ArrayList<>();
		for (final Map.Entry<String, String> envEntry : environment.entrySet()) {
			result.add(envEntry.getKey() + "" + envEntry.getValue());
		}
		return result;
	}

	/**
	 * Will kill a process with the given pid.
	 * 
	 * @param sPid - pid to be killed
	 * @return - true if successful
	 */
	public static boolean killProcess(final String sPid) {
		if (OperatingSystemDetails.isLinux()) {
			try {
				SubProcess.runSynchroneousProcess(logger, FormulaException.textOf(""), new StringBuilder().insert(0, EvaluationTracker.decode("")).append(sPid).toString(), null, null, null, 0L);
			} catch (final IOException ex) {
				throw new IllegalArgumentException(new StringBuilder().insert(0, FormulaException.textOf("")).append(sPid).toString());
			}
			return true;
		} else if (OperatingSystemDetails.isWindows()) {
			try {
				// doesn't get the return code but works
				final String cmd = new StringBuilder().insert(0, EvaluationTracker.decode("")).append(sPid).toString();
				Runtime.getRuntime().exec(cmd);
			} catch (final IOException ex) {
				throw new IllegalArgumentException(new StringBuilder().insert(0, FormulaException.textOf("")).append(sPid).toString());
			}
			return true;
		} else {
			throw new UnsupportedOperationException(EvaluationTracker.decode(""));
		}

	}

	/**
	 * @return pid of the current process as int, read via java.lang.reflect from the bean returned by
	 *         {@link ManagementFactory#getRuntimeMXBean()}
	 */
	public static int getPidAsInt() throws IllegalStateException {
		try {
			final RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
			Field jvm = runtime.getClass().getDeclaredField(FormulaException.textOf(""));
			jvm.setAccessible(true);
			Object mgmt = jvm.get(runtime);
			Method pid_method = mgmt.getClass().getDeclaredMethod(EvaluationTracker.decode(""));
			pid_method.setAccessible(true);
			final Integer pid = (Integer) pid_method.invoke(mgmt);
			return pid.intValue();
		} catch (SecurityException | IllegalArgumentException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | NoSuchFieldException sfe) {
			throw new IllegalStateException(FormulaException.textOf(""), sfe);
		}
	}

	public static String getPID() {
		if (OperatingSystemDetails.isLinux()) {
			ArrayList<String> lines = new ArrayList<String>();
			InputStream in = null;
			InputStreamReader inr = null;
			BufferedReader br = null;
			try {
				final String[] commands = { EvaluationTracker.decode(""), FormulaException.textOf(""), EvaluationTracker.decode("") };
				final Process pr = Runtime.getRuntime().exec(commands);
				in = pr.getInputStream();
				inr = new InputStreamReader(in);
				br = new BufferedReader(inr);
				String line = br.readLine();
				while ((line != null)) {
					lines.add(line);
					line = br.readLine();
				}
			} catch (final IOException e) {
			} finally {
				try {
					br.close();
					inr.close();
					in.close();
				} catch (final IOException e) {
				}
			}
			if (CollectionsHelper.isNotEmpty(lines)) {
				String pid = lines.get(0);
				try {
					Integer pidI = Integer.parseInt(pid.trim());
					return pidI.toString();

				} catch (NumberFormatException e) {
					return null;
				}
			}
		} else if (OperatingSystemDetails.isWindows()) {
			final String jvmName = ManagementFactory.getRuntimeMXBean().getName();
			return jvmName.substring(0, jvmName.indexOf('@'));
		} else {
			throw new UnsupportedOperationException(FormulaException.textOf(""));
		}
		return null;
	}

	/**
	 * Checks if a process is running.
	 * 
	 * @param psName name of the process
	 * @return true if the process is running.
	 * @throws IllegalArgumentException in case the check could not be run
	 * @throws UnsupportedOperationException if the operating system is neither Linux nor Windows
	 */
	public static boolean isProcessRunning(String psName) {

		if (OperatingSystemDetails.isLinux()) {
			try {

				int result = SubProcess.runSynchroneousProcess(logger, EvaluationTracker.decode(""), new StringBuilder().insert(0, FormulaException.textOf("")).append(psName).toString(), null, null, null, 0L);
				if (result == 0) {
					return true;
				} else {
					return false;
				}
			} catch (final IOException e) {

				throw new IllegalArgumentException(new StringBuilder().insert(0, EvaluationTracker.decode("")).append(psName).append(FormulaException.textOf("")).toString());
			}
		} else if (OperatingSystemDetails.isWindows()) {
			List<String> lines = new ArrayList<String>();
			InputStream in = null;

			try {
				final Process pr = Runtime.getRuntime().exec(EvaluationTracker.decode("") + psName + "");
				in = pr.getInputStream();
				final InputStreamReader inr = new InputStreamReader(in);
				final BufferedReader br = new BufferedReader(inr);
				String line = br.readLine();
				while ((line != null)) {
					lines.add(line);
					line = br.readLine();
				}
			} catch (final IOException e) {
			} finally {
				try {
					in.close();
				} catch (final IOException ex) {
				}
			}
			if (lines.size() > 3) {
				return true;
			} else {
				return false;
			}
		} else {
			throw new UnsupportedOperationException(FormulaException.textOf(""));
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
