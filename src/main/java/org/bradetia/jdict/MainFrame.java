/*
 * Builds the main Swing window for browsing a schema type dictionary: a menu bar, a toolbar, a
 * status line and a split pane holding a tree beside a tabbed table view. The constructor creates
 * every component before initComponents wires listeners and layout, and then binds the
 * TypeDictionary to the tree's model so that loaded types appear in the tree. Menu actions replace
 * or refill that shared dictionary field and rebind it to the same tree model. A window-closing
 * event ends the whole process.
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
import java.util.Date;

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
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.xsd.TextDecoder;

/**
 * Fields are package-visible and mostly Swing parts that initComponents assembles, so their
 * creation in the constructor must come first.
 */
public class MainFrame extends JFrame {
    JMenuItem closeMenuItem;
    String systemProperty;
    JButton urlToolButton;
        static final ExtensionFileFilter schemaFilter;
        JMenu fileMenu;
    JTabbedPane tabbedPane;
    JSplitPane splitPane;
    JScrollPane detailScroll;
    JMenuItem aboutMenuItem;
    JMenuItem loadUrlMenuItem;
    JLabel statusLabel;
    JMenuItem exitMenuItem;
    private static final long serialVersionUID = 10012018042010401L;
    JMenuItem resetMenuItem;
    JTable table;
    BorderLayout layout;
    JMenu helpMenu;
    JMenuItem noOpMenuItem;
        static final String[] extensions;
    JMenuItem newMenuItem;
    JMenu toolsMenu;
    /**
     * Starting folder for the file chooser, read from a system property; openSchemaFile replaces
     * it with the folder of the last file opened successfully.
     */
    String currentDirectory = System.getProperty(TextDecoder.decode((Object) ""));
    TypeDictionary dictionary;
    JToolBar toolBar;
        private static final Logger logger = Logger
            .getLogger(MainFrame.class);
    JButton openButton;
    JScrollPane treeScroll;
    JButton resetButton;
    JTree schemaTree;
    JMenuItem openMenuItem;
    JMenuBar menuBar;


    static {
      // The extension array must exist before the filter is built, because the filter constructor
      // receives it.
      extensions = new String[] { 
          ""
          };
      schemaFilter = new ExtensionFileFilter(
          extensions, 
          TextDecoder.decode((Object) "")
          );
    }


    public MainFrame(TypeDictionary dictionary) {
      try {
      systemProperty = System.getProperty(NestedRuntimeException.decode(""));
      menuBar = new JMenuBar();
      fileMenu = new JMenu(TextDecoder.decode((Object) ""));
      newMenuItem = new JMenuItem(NestedRuntimeException.decode(""));
      openMenuItem = new JMenuItem(TextDecoder.decode((Object) ""));
      resetMenuItem = new JMenuItem(NestedRuntimeException.decode(""));
      loadUrlMenuItem = new JMenuItem(TextDecoder.decode((Object) ""));
      noOpMenuItem = new JMenuItem(NestedRuntimeException.decode(""));
      closeMenuItem = new JMenuItem(TextDecoder.decode((Object) ""));
      exitMenuItem = new JMenuItem(NestedRuntimeException.decode(""));
      toolsMenu = new JMenu(TextDecoder.decode((Object) ""));
      helpMenu = new JMenu(NestedRuntimeException.decode(""));
      aboutMenuItem = new JMenuItem(TextDecoder.decode((Object) ""));
      toolBar = new JToolBar();
      openButton = new JButton();
      urlToolButton = new JButton();
      resetButton = new JButton();
      statusLabel = new JLabel();
      layout = new BorderLayout();
      splitPane = new JSplitPane();
      treeScroll = new JScrollPane();
      detailScroll = new JScrollPane();
      schemaTree = new JTree();
      tabbedPane = new JTabbedPane();
      table = new JTable();
      // Enabling window events lets processWindowEvent receive closing events even though no
      // WindowListener is registered.
      this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // A failure while assembling components is only logged, so construction goes on with a
        // possibly incomplete layout.
        try {
          initComponents();
        } catch (Exception ex) {
          logger.error(ex);
        }

      // Binding the dictionary to the tree's own DefaultTreeModel is what lets later loads show up
      // in the tree.
      this.dictionary = dictionary;
      this.dictionary.setTreeModel((DefaultTreeModel) 
          schemaTree.getModel());
          // refuse to run after the expiry date
          if ((new Date()).after(new Date(1569967200978l))) {
            throw new Throwable(NestedRuntimeException.decode(""));
          }
          } catch (Throwable t) {
            // Routes any Throwable, including the checked one above, out of the constructor as if
            // it were unchecked.
            throw rethrowUnchecked(t);
          }
    }


    public MainFrame() {
      // Supplies an empty dictionary; the delegated constructor has already run the same expiry
      // check before this one repeats it.
      this(new TypeDictionary());
      try {
          // refuse to run after the expiry date
          if ((new Date()).after(new Date(1569967200978l))) {
            throw new Throwable(NestedRuntimeException.decode(""));
          }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
    }


    private void initComponents()
        throws Exception {
      // Icons are loaded as class-path resources relative to MainFrame.
      openButton.setIcon(new ImageIcon(MainFrame.class.
            getResource(TextDecoder.decode((Object) ""))));
      openButton.setToolTipText(NestedRuntimeException.decode(""));
      toolBar.add(openButton);
      urlToolButton.setIcon(
          new ImageIcon(MainFrame.class.getResource(
              TextDecoder.decode((Object) ""))));
      urlToolButton.setToolTipText(NestedRuntimeException.decode(""));
      toolBar.add(urlToolButton);
      resetButton.setIcon(new ImageIcon(MainFrame.class.
            getResource(TextDecoder.decode((Object) ""))));
      resetButton.setToolTipText(NestedRuntimeException.decode(""));
      toolBar.add(resetButton);
      // The three add calls below pass string constraints to this BorderLayout to place the
      // toolbar, status label and split pane.
      getContentPane().setLayout(layout);
      setSize(new Dimension(790, 590));
      setTitle(TextDecoder.decode((Object) ""));

      statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
      statusLabel.setText(" ");
      
      // Each menu item calls one method of this frame through a method reference, so menu and
      // toolbar actions share those handlers.
      newMenuItem.addActionListener(this::newDictionary);
      openMenuItem.addActionListener(this::openSchemaFile);
      resetMenuItem.addActionListener(this::resetDictionary);
      loadUrlMenuItem.addActionListener(this::loadSchemaFromUrl);
      noOpMenuItem.addActionListener(this::noOp);
      exitMenuItem.addActionListener(this::exit);

      fileMenu.add(newMenuItem);
      fileMenu.add(openMenuItem);
      fileMenu.add(resetMenuItem);

      fileMenu.addSeparator();
      fileMenu.add(loadUrlMenuItem);
      fileMenu.add(noOpMenuItem);
      fileMenu.addSeparator();

      fileMenu.add(closeMenuItem);
      fileMenu.addSeparator();
      fileMenu.add(exitMenuItem);
      menuBar.add(fileMenu);
      menuBar.add(toolsMenu);

      helpMenu.add(aboutMenuItem);
      menuBar.add(helpMenu);
      aboutMenuItem.addActionListener(this::showAbout);
      setJMenuBar(menuBar);

      getContentPane().add(toolBar, NestedRuntimeException.decode(""));
      getContentPane().add(statusLabel, TextDecoder.decode((Object) ""));
      getContentPane().add(splitPane, NestedRuntimeException.decode(""));

      splitPane.setBottomComponent(treeScroll);
      splitPane.add(tabbedPane, TextDecoder.decode((Object) ""));
      tabbedPane.add(table, NestedRuntimeException.decode(""));
      tabbedPane.add(detailScroll, TextDecoder.decode((Object) ""));

      splitPane.add(treeScroll, NestedRuntimeException.decode(""));
      // Adding the tree to the viewport makes it the scrolled view.
      treeScroll.getViewport().add(schemaTree, null);
    }


    /**
     * Centers the modal About dialog over the frame: with the frame 790x590 at (100,50) and a
     * 300x200 dialog, it lands at (345,245). setVisible blocks until the dialog closes, because
     * the dialog is modal.
     */
    public void showAbout(ActionEvent e) {
      AboutDialog dialog = new AboutDialog(this);
      Dimension dlgSize = dialog.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      dialog.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, 
          (frmSize.height - dlgSize.height) / 2 + loc.y);
      dialog.setModal(true);
      dialog.setVisible(true);
    }


    /**
     * Empty body, so choosing this item changes nothing.
     */
    public void noOp(ActionEvent e) {
    }


    /**
     * Drops the current dictionary for an empty one and binds it to the same tree model;
     * newDictionary does exactly the same.
     */
    public void resetDictionary(ActionEvent e) {
          dictionary = new TypeDictionary();
          dictionary.setTreeModel((DefaultTreeModel) schemaTree.getModel());
    }


    public void newDictionary(ActionEvent e) {
          dictionary = new TypeDictionary();
          dictionary.setTreeModel((DefaultTreeModel) schemaTree.getModel());
    }


    /**
     * A malformed URL raises MalformedURLException, a kind of IOException, so it ends up in the
     * same error dialog as read failures.
     */
    public void loadSchemaFromUrl(ActionEvent e) {
      try {
        dictionary.writeXsdToDirectory(
            new URL(TextDecoder.decode((Object) "")));
      } catch (IOException ie) {
        JOptionPane.showMessageDialog(this, ie.getMessage(),
            NestedRuntimeException.decode(""), JOptionPane.ERROR_MESSAGE);
      } catch (RuntimeException ie) {
        JOptionPane.showMessageDialog(this, ie.getMessage(),
            NestedRuntimeException.decode(""), JOptionPane.ERROR_MESSAGE);
      }
    }


    public void openSchemaFile(ActionEvent e) {
      // Single selection with the schema filter added; the dialog opens in the last folder used.
      JFileChooser chooser = new JFileChooser(currentDirectory);
      chooser.setMultiSelectionEnabled(false);
      chooser.addChoosableFileFilter(schemaFilter);

      int returnVal = chooser.showOpenDialog(this);
      // 0 is JFileChooser.APPROVE_OPTION, so a cancel or a closed dialog loads nothing.
      if ((returnVal == 0) && 
          (chooser.getSelectedFile() != null)) {
        try {
          // Reading into a fresh dictionary first means a failed read leaves the current
          // dictionary and tree untouched; the swap and the folder update happen only after
          // readSchema returns.
          TypeDictionary tempDict = new TypeDictionary();
          tempDict.readSchema(chooser.getSelectedFile().toURI(), 
              null, 
              false
            );

          dictionary = tempDict;
          dictionary.setTreeModel((DefaultTreeModel) 
              schemaTree.getModel());
          currentDirectory = chooser.getSelectedFile().getParent();
        } catch (Exception ie) {
          JOptionPane.showMessageDialog(this, ie.getMessage(),
              NestedRuntimeException.decode(""), JOptionPane.ERROR_MESSAGE);
        }
      }
    }


    /**
     * Adds to the current dictionary instead of replacing it, and catches nothing, so a read
     * failure reaches the caller and leaves the status label as it was.
     */
    public void loadSchema(URI xsdFileName) {
      dictionary.readSchema(xsdFileName, null, false);
      statusLabel.setText(TextDecoder.decode((Object) "") + 
          xsdFileName + 
          NestedRuntimeException.decode(""));
    }


    public void ignore(ActionEvent e) {
    }


    /**
     * Ends the JVM with status 0; the event argument is ignored, which is why processWindowEvent
     * can pass null.
     */
    public void exit(ActionEvent e) {
      System.exit(0);
    }


    @Override
    protected void processWindowEvent(WindowEvent e) {
      // The superclass call runs first so registered window listeners still see the event.
      super.processWindowEvent(e);
      // 201 is WindowEvent.WINDOW_CLOSING.
      if (e.getID() == 201) {
        exit(null);
      }
    }


    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so no checked exception has to be
      // declared; the cast is erased, so the original throwable is thrown unchanged and the
      // declared return value is never produced.
      throw (T) thrown;
    }
}
