/*
 * Swing window showing a TypeDictionary: a tree sits left of a tabbed pane that holds a properties
 * table and a diagram scroll pane. The dictionary receives the tree's DefaultTreeModel through
 * setTreeModel. New, Close and Open replace the dictionary field instead of clearing it, and each
 * replacement is followed by setTreeModel on the same model so the active dictionary holds it.
 * Save writes the current dictionary out as XSD, and closing the window exits the JVM.
 */
package org.bradetia.jdict;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

public class UMLGrapher extends JFrame
{
	
	private static final Logger log = Logger.getLogger(UMLGrapher.class);
	
  private static final long serialVersionUID = 10012018042010401L;
  
  final static String []  xsds = {"xsd"};
  /**
   * Filter offered in the open dialog, built from the single xsd extension and shared by every
   * frame because it is static.
   */
  final static ExtensionFileFilter xsdFilter = new ExtensionFileFilter(xsds, "Xml Schema (*.xsd)");
  
  /**
   * Start folder for the open dialog; it becomes the parent folder of each successfully read file.
   */
  String cOpenDir = System.getProperty("user.dir");
  String cSaveDir = System.getProperty("user.dir");
  
  /**
   * Active dictionary: New, Open and Close replace it, while openSchema reads into it in place.
   */
  TypeDictionary dict;  
  
  JMenuBar          menuBar1 = new JMenuBar();
  JMenu             menuFile = new JMenu("File");
  JMenuItem         menuFileNew = new JMenuItem("New...");
  JMenuItem         menuFileOpen = new JMenuItem("Open...");
  JMenuItem         menuFileClose = new JMenuItem("Close");
  JMenuItem         menuFileSave = new JMenuItem("Save");
  JMenuItem         menuFileSaveAs = new JMenuItem("Save As...");
  JMenuItem         menuFilePrint = new JMenuItem("Print...");
  JMenuItem         menuFileExit = new JMenuItem("Exit");
  JMenu             menuView = new JMenu("View");
  JMenu             menuHelp = new JMenu("Help");
  JMenuItem         menuHelpAbout = new JMenuItem("About...");
  JToolBar          toolBar = new JToolBar();
  JButton           jButton1 = new JButton();
  JButton           jButton2 = new JButton();
  JButton           jButton3 = new JButton();
  JLabel statusBar = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * The no-arg JTree constructor gives it a DefaultTreeModel, which is what lets the casts to
   * DefaultTreeModel succeed.
   */
  JTree jTree1 = new JTree();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JTable classTable = new JTable();
  public UMLGrapher()
  {
    this( new TypeDictionary() );
  }

  public UMLGrapher( TypeDictionary aDict )
  {
    // Makes sure window events reach processWindowEvent, which exits on close.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      // A failure here is only logged, so construction continues with a frame that may be only
      // partly built.
      jbInit();
    }
    catch(Exception e)
    {
      log.error(e);
    }
    dict = aDict;
    dict.setTreeModel( (DefaultTreeModel)jTree1.getModel() );
  }

  private void jbInit() throws Exception
  {
    // Icons are looked up next to this class; a missing resource makes ImageIcon fail, and the
    // rest of the setup is skipped.
    jButton1.setIcon(new ImageIcon(UMLGrapher.class.getResource("openFile.gif")));
    jButton1.setToolTipText("Open File");
    toolBar.add(jButton1);
    jButton2.setIcon(new ImageIcon(UMLGrapher.class.getResource("closeFile.gif")));
    jButton2.setToolTipText("Close File");
    toolBar.add(jButton2);
    jButton3.setIcon(new ImageIcon(UMLGrapher.class.getResource("help.gif")));
    jButton3.setToolTipText("Help");
    toolBar.add(jButton3);
    this.getContentPane().setLayout(borderLayout1);
    // Initial size, which UMLGrapherApplication keeps because it validates rather than packs.
    this.setSize(new Dimension(790, 590));
    this.setTitle("UML Grapher");
    statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
    statusBar.setText(" ");
    menuFileNew.addActionListener(this::fileNew_actionPerformed);
    menuFileOpen.addActionListener(this::fileOpen_actionPerformed);
    menuFileClose.addActionListener(this::fileClose_actionPerformed);
    menuFileSave.addActionListener(this::fileSave_actionPerformed);
    menuFileSaveAs.addActionListener(this::fileSaveAs_actionPerformed);
    menuFileExit.addActionListener(this::fileExit_actionPerformed);
    menuFile.add(menuFileNew);
    menuFile.add(menuFileOpen);
    menuFile.add(menuFileClose);
    menuFile.addSeparator();
    menuFile.add(menuFileSave);
    menuFile.add(menuFileSaveAs);
    menuFile.addSeparator();
    menuFile.add(menuFilePrint);
    menuFile.addSeparator();
    menuFile.add(menuFileExit);
    menuBar1.add(menuFile);
    menuBar1.add(menuView);
    menuHelp.add(menuHelpAbout);
    menuBar1.add(menuHelp);
    menuHelpAbout.addActionListener(this::helpAbout_actionPerformed);
    this.setJMenuBar(menuBar1);
    this.getContentPane().add(toolBar, BorderLayout.NORTH);
    this.getContentPane().add(statusBar, BorderLayout.SOUTH);
    this.getContentPane().add(jSplitPane1, BorderLayout.CENTER);
    // setBottomComponent fills the right slot. Adding the tabbed pane as right then replaces the
    // scroll pane, and adding the scroll pane as left moves it, so the tree ends up left and the
    // tabs right.
    jSplitPane1.setBottomComponent(jScrollPane1);
    jSplitPane1.add(jTabbedPane1, "right");
    // JTabbedPane uses a String constraint as the tab title.
    jTabbedPane1.add(classTable, "Properties");
    jTabbedPane1.add(jScrollPane2, "UML Class Diagram");
    jSplitPane1.add(jScrollPane1, "left");
    jScrollPane1.getViewport().add(jTree1, null);
  }

  public void fileNew_actionPerformed(ActionEvent e)
  {
    // Drops the current dictionary for an empty one connected to the same tree model.
    dict = new TypeDictionary();
    dict.setTreeModel( (DefaultTreeModel)jTree1.getModel() );
  }

  public void fileOpen_actionPerformed(ActionEvent e)
  {
    JFileChooser chooser = new JFileChooser(cOpenDir);
    chooser.setMultiSelectionEnabled(false);
    chooser.addChoosableFileFilter(xsdFilter);
    int option = chooser.showOpenDialog(this);

    if(option == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null)
    {
      try
      {
        // Reads into a separate dictionary and swaps it in only after readSchema returns, so a
        // failed read leaves the current dictionary and the open folder unchanged.
        TypeDictionary newDict = new TypeDictionary();

        newDict.readSchema( chooser.getSelectedFile().toURI(), null, false);
        dict = newDict;
        dict.setTreeModel( (DefaultTreeModel)jTree1.getModel() );
        cOpenDir = chooser.getSelectedFile().getParent();
      }
      catch ( Exception ex )
      {
        // Any failure, including runtime exceptions, is shown to the user instead of propagating.
        JOptionPane.showMessageDialog(this,ex.getMessage(),"Error in UML Grapher",JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  public void fileClose_actionPerformed(ActionEvent e)
  {
    // Same reset as New.
    dict = new TypeDictionary();
    dict.setTreeModel( (DefaultTreeModel)jTree1.getModel() );
  }

  public void fileSave_actionPerformed(ActionEvent e)
  {
      try {
          // MalformedURLException is an IOException, so a failure of the URL constructor is
          // handled by the same catch as a write failure.
          dict.writeXsdToDirectory(new URL("file:."));
      }
      catch (IOException | RuntimeException ex) {
          JOptionPane.showMessageDialog(this,ex.getMessage(),"Error in UML Grapher",JOptionPane.ERROR_MESSAGE);
      }
  }

  public void fileSaveAs_actionPerformed(ActionEvent e)
  {

  }

  public void filePrint_actionPerformed(ActionEvent e)
  {

  }

  public void fileExit_actionPerformed(ActionEvent e)
  {
    // Ends the whole JVM with status 0 without asking to save.
    System.exit(0);
  }

  public void helpAbout_actionPerformed(ActionEvent e)
  {
    AboutDialog dlg = new AboutDialog(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centers the dialog over the frame: a 400x300 dialog over a 790x590 frame at (100, 50) goes
    // to (295, 195).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so setVisible blocks until the dialog is closed.
    dlg.setModal(true);
    dlg.setVisible(true);
  }

  public void openSchema( URI uri )
  {
    // Unlike Open, this reads into the current dictionary in place, and any exception from
    // readSchema reaches the caller before the status bar changes.
    dict.readSchema( uri, null, false );
    statusBar.setText( "schema " + uri + " loaded" );
  }

  @Override
  protected void processWindowEvent(WindowEvent e)
  {
    // Default handling runs first; the exit handler ignores its event argument, so passing null is
    // fine.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      fileExit_actionPerformed(null);
    }
  }

}
