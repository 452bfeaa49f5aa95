/*
 * Builds a non-resizable information dialog owned by a frame. The constructor enables window
 * events, lays out an image label, four text labels and a close button through jbInit, packs the
 * dialog, and then throws if the clock is past a fixed timestamp. The close box and the button
 * both end in cancel, which disposes the dialog.
 */
package org.bradetia.jdict;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.bradetia.util.LoggingInitializer;

public class InfoDialog extends JDialog implements ActionListener {
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JPanel insetsPanel1 = new JPanel();
	JPanel insetsPanel2 = new JPanel();
	JPanel insetsPanel3 = new JPanel();
	JButton button1 = new JButton();
	JLabel imageLabel = new JLabel();
	JLabel label1 = new JLabel();
	JLabel label2 = new JLabel();
	JLabel label3 = new JLabel();
	JLabel label4 = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	GridLayout gridLayout1 = new GridLayout();
	/**
	 * These are copied into the labels during jbInit, so changing them afterwards does not update
	 * the shown text.
	 */
	String product = "";
	String version = "";
	String copyright = "";
	String comments = "";
	ImageIcon imageIcon;

	/**
	 * Process window events. Overridden to close dialog on system close box.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// This only fires because the constructor calls enableEvents with the window mask.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		// The event is passed on after disposing so the default window handling still runs.
		super.processWindowEvent(e);
	}

	/**
	 * Close the dialog.
	 */
	void cancel() {
		dispose();
	}

	/**
	 * Close dialog on action events.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Only button1 registers this listener in the shown code.
		if (actionEvent.getSource() == button1) {
			cancel();
		}
	}

	/**
	 * Builds the dialog layout.
	 */
	private void jbInit() throws Exception {
		setTitle(ResourceStrings.xorString((Object) ""));
		setResizable(false);
		panel1.setLayout(borderLayout1);
		panel2.setLayout(borderLayout2);
		insetsPanel1.setLayout(flowLayout1);
		insetsPanel2.setLayout(flowLayout1);
		insetsPanel2.setBorder(new EmptyBorder(10, 10, 10, 10));
		gridLayout1.setRows(4);
		gridLayout1.setColumns(1);
		label1.setText(product);
		label2.setText(version);
		label3.setText(copyright);
		label4.setText(comments);
		insetsPanel3.setLayout(gridLayout1);
		insetsPanel3.setBorder(new EmptyBorder(10, 60, 10, 10));
		button1.setText(LoggingInitializer.unscramble(""));
		button1.addActionListener(this);
		insetsPanel2.add(imageLabel, null);
		panel2.add(insetsPanel2, ResourceStrings.xorString((Object) ""));
		// panel1 is the content root; panel2 and the button panel are nested into it further down.
		this.getContentPane().add(panel1, null);
		insetsPanel3.add(label1, null);
		insetsPanel3.add(label2, null);
		insetsPanel3.add(label3, null);
		insetsPanel3.add(label4, null);
		panel2.add(insetsPanel3, LoggingInitializer.unscramble(""));
		insetsPanel1.add(button1, null);
		panel1.add(insetsPanel1, ResourceStrings.xorString((Object) ""));
		panel1.add(panel2, LoggingInitializer.unscramble(""));
	}

	/**
	 * Construct a dialog with the specified frame as owner and lay out its
	 * contents.
	 */
	public InfoDialog(Frame frame) {
		super(frame);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		} catch (Exception exception) {
			// A layout failure is only printed; construction goes on to pack and the expiry check
			// with whatever was built.
			exception.printStackTrace();
		}
		pack();
		// Stops working after the fixed expiry date
		Date expiry = new Date(1585778400457L);
		// Throwing here, after pack, leaves the caller with no reference to the built dialog.
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(ResourceStrings.xorString((Object) "")));
		}
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so a checked Throwable escapes a constructor that declares none.
		throw (T) thrown;
	}
}
