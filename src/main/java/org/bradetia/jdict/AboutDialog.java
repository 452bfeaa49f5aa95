/*
 * Builds a fixed-size Swing dialog owned by a parent frame. The constructor creates the panels,
 * labels, layouts and a close button, then initComponents arranges them: a button panel, and a
 * body panel that holds an icon panel and a four-row details grid. Finally pack sizes the window.
 * The close box reaches close through processWindowEvent and the button reaches it through
 * actionPerformed, and close disposes the dialog. Once the current time passes a fixed timestamp,
 * the constructor throws after packing.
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

import org.bradetia.util.Assertions;
import org.bradetia.util.filter.FilterException;

public class AboutDialog extends JDialog implements ActionListener {

  JPanel mainPanel = new JPanel();
  JPanel buttonPanel;
  JPanel bodyPanel = new JPanel();
  JPanel iconPanel;
  JPanel detailsPanel;
  JButton closeButton;
  JLabel iconLabel;
  ImageIcon icon;
  JLabel nameLabel;
  JLabel copyrightLabel;
  JLabel dateLabel;
  JLabel urlLabel;
  BorderLayout mainLayout;
  BorderLayout borderLayout;

  FlowLayout flowLayout;
  FlowLayout flowLayout2;
  GridLayout gridLayout;
  String nameText;
  String copyrightText;
  String dateText;
  String urlText;

  void close() {
      dispose();
  }

  /**
   * Must run only after the constructor has created every component and layout it touches; called
   * earlier, the first access to an unset field throws NullPointerException. The four label texts
   * are the empty strings the constructor assigns.
   */
  private void initComponents() throws Exception {
      setTitle(FilterException.decodeString(""));
      setResizable(false);
      mainPanel.setLayout(mainLayout);
      bodyPanel.setLayout(borderLayout);
      // The same FlowLayout instance serves both the button panel and the icon panel.
      buttonPanel.setLayout(flowLayout);
      iconPanel.setLayout(flowLayout);
      iconPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
      // Four rows by one column gives each of the four detail labels its own row, stacked in the
      // order they are added below.
      gridLayout.setRows(4);
      gridLayout.setColumns(1);
      nameLabel.setText(nameText);
      copyrightLabel.setText(copyrightText);
      dateLabel.setText(dateText);
      urlLabel.setText(urlText);
      detailsPanel.setLayout(gridLayout);
      detailsPanel.setBorder(new EmptyBorder(10, 60, 10, 10));
      closeButton.setText(Assertions.decodeString(""));
      closeButton.addActionListener(this);

      //Start Icon Panel code
      iconPanel.add(iconLabel, null);
      bodyPanel.add(iconPanel, FilterException.decodeString(""));

      //Start Details Panel code
      getContentPane().add(mainPanel, null);

      detailsPanel.add(nameLabel, null);
      detailsPanel.add(copyrightLabel, null);
      detailsPanel.add(dateLabel, null);
      detailsPanel.add(urlLabel, null);
      bodyPanel.add(detailsPanel, Assertions.decodeString(""));

      buttonPanel.add(closeButton, null);
      mainPanel.add(buttonPanel, FilterException.decodeString(""));
      mainPanel.add(bodyPanel, Assertions.decodeString(""));
  }

  // Overridden so the dialog is disposed when the window is closed
  @Override
  protected void processWindowEvent(WindowEvent e) {
      if (e.getID() == WindowEvent.WINDOW_CLOSING) {
          close();
      }

      // super still runs after close, so the normal window-event handling happens for every event.
      super.processWindowEvent(e);
  }

  // Close the dialog on a button event
  @Override
  public void actionPerformed(ActionEvent e) {
      if (e.getSource() == closeButton) {
          close();
      }
  }

  public AboutDialog(Frame parent) {
      super(parent);
      buttonPanel =  new JPanel();
      iconPanel =  new JPanel();
      detailsPanel =  new JPanel();
      closeButton =  new JButton();
      iconLabel =  new JLabel();
      nameLabel =  new JLabel();
      copyrightLabel =  new JLabel();
      dateLabel =  new JLabel();
      urlLabel =  new JLabel();
      mainLayout =  new BorderLayout();
      borderLayout =  new BorderLayout();
      flowLayout =  new FlowLayout();
      flowLayout2 =  new FlowLayout();
      gridLayout =  new GridLayout();
      nameText = "";
      copyrightText = "";
      dateText = "";
      urlText = "";
      // Without this mask processWindowEvent would not receive window events unless a listener
      // were registered, so the close box would not dispose the dialog.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try {
          initComponents();
      } catch(Exception e) {
          e.printStackTrace();
      }
      pack();

      // Once the current time passes this fixed millisecond timestamp, construction ends with a
      // Throwable, so no dialog reference reaches the caller.
      if(new Date().after(new Date(1569967200978L))){
          throw sneakyThrow(new Throwable(FilterException.decodeString("")));
      }

  }

  // Throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
