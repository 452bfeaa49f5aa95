/*
 * Callback interface whose single method receives a LoginEvent when invoked.
 */
package org.bradetia.security;

public interface LoginListener {
	public void valueChanged(LoginEvent le);
}
