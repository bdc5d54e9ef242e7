/*
 * Builds a two-part Swing screen: an input half with description labels, three answer buttons and
 * two combo boxes for sex and age, and a bordered output half whose scrollable label shows
 * computed results. The constructor stacks both halves vertically and ends with setPanel("input"),
 * so only the input half shows at first. setPanel switches between the halves by toggling their
 * visibility. showMessage turns a few fixed message keys into dialogs, and the getters give
 * outside code access to the widgets, including the buttons, which start disabled and are enabled
 * nowhere in this class.
 */
package belbetia;

import customize.Custom;

import cyvetec.CyvetecPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Ez az osztály a játék megjelenítését definiálja: a bemeneti (adatok bevitele) panelt és a kimeneti panelt.
 * Ezt az osztályt a CyvetecPanel osztályból örököltetjük.
 */
// Raw JComboBox types are used for both combo boxes, which is why the raw-type and unchecked
// warnings are suppressed.
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Cyvetec0003Panel extends CyvetecPanel {
    private static final long serialVersionUID = 6962342949994555272L;
    
    // ebben a panelben legyenek az inputok
    protected JPanel inputPanel = new JPanel(new BorderLayout());
    protected JPanel outputPanel = new JPanel();
    // görgethető nézet az eredményekhez
    protected JScrollPane js;
    
    protected JLabel description = new JLabel("");
    protected JLabel gameInputContent = new JLabel("");
    // The constructor assigns a new label with placeholder text to this field before wrapping it
    // in the scroll pane, so the label actually displayed is that later instance.
    protected JLabel gameResults = new JLabel("");
    
    // gombok ezek
    private JButton a1 = new JButton("A1");
    private JButton a2 = new JButton("A2");
    private JButton indifferent = new JButton("Indifferens");
    // adatbevitel combo boxba
    private JComboBox nem;
    private JComboBox kor;

    
    /**
     * Konstruktor. 
     * 
     * Felépíti a bemeneti és a kimeneti panelt.
     */
    public Cyvetec0003Panel() {
        
        // A vertical BoxLayout places inputPanel above outputPanel in the order they are added at
        // the end of the constructor.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        // bemenetek kezelése
        JPanel in = new JPanel();
        JLabel gameDescription = new JLabel("<html><p>Inputok</p><p>A játék leírása</p>");
        JLabel gameInput = new JLabel("A játék inputja");
        Box box1 = new Box(BoxLayout.Y_AXIS);
        box1.add(Box.createVerticalStrut(15));
        box1.add(gameDescription);
        box1.add(Box.createVerticalStrut(15));
        box1.add(description);
        box1.add(Box.createVerticalStrut(15));
        box1.add(gameInput);
        box1.add(gameInputContent);
        box1.add(Box.createVerticalStrut(20));
        box1.add(Box.createHorizontalGlue());
        // box hozzaadasa
        in.add(box1);
        
        // hozzaadom az inputhoz a form elemeit (nem, kor)
        JPanel form = new JPanel();
        
        JLabel sexInput = new JLabel("Nem: ");
        sexInput.setAlignmentX(LEFT_ALIGNMENT);        
        
        JLabel ageInput = new JLabel("Kor: ");
        ageInput.setAlignmentX(LEFT_ALIGNMENT);
        
        JLabel formInput = new JLabel("További adatok megadása");
        formInput.setAlignmentX(LEFT_ALIGNMENT);
        
        // most kell megírni a combo boxokat
        String[] sexes = new String[]{"nem válaszolok", "férfi", "nő"};
        nem = new JComboBox(sexes);
        // BoxLayout stretches components up to their maximum size, so capping it at 150 by 20
        // keeps the combo box from filling the whole width.
        nem.setMaximumSize(new Dimension(150, 20));
        nem.setSelectedIndex(0);
        nem.setAlignmentX(LEFT_ALIGNMENT);
        
        // életkorok 16-tól 100-ig, az első elem a "nem válaszolok"
        Object[] ages = new Object[86];
        ages[0] = "nem válaszolok";
        
        // Index i holds the Integer i + 15, so i = 1 gives 16 and the last index, 85, gives 100.
        // Any selected index above 0 therefore converts back to an age by adding 15, and index 0
        // stays the refusal string.
        for(int i = 1; i < ages.length; i++) {
            ages[i] = (i + 15);
        }
        
        kor = new JComboBox(ages);
        kor.setSelectedIndex(0);
        kor.setMaximumSize(new Dimension(150, 20));
        kor.setAlignmentX(LEFT_ALIGNMENT);
        
        // combo boxokat hozzaadjuk a panelhez
        Box formB = new Box(BoxLayout.Y_AXIS);
        
        // a form elemeinek elhelyezese
        formB.add(formInput);
        formB.add(Box.createVerticalStrut(15));
        formB.add(sexInput);
        formB.add(nem);
        formB.add(Box.createVerticalStrut(15));
        formB.add(ageInput);
        formB.add(kor);
        formB.add(Box.createVerticalStrut(15));
        
        form.add(formB);
        
        // a game gombok hozzaadasa
        JPanel response = new JPanel();
        
        // alapbol le vannak tiltva
        this.a1.setEnabled(false);
        this.a2.setEnabled(false);
        this.indifferent.setEnabled(false);
        
        // A horizontal box lays the three buttons out in one row, with 15-pixel struts between
        // them.
        Box res = new Box(BoxLayout.X_AXIS);
        res.add(this.a1);
        res.add(Box.createHorizontalStrut(15));
        res.add(this.a2);
        res.add(Box.createHorizontalStrut(15));
        res.add(this.indifferent);
        // teljes blokk hozzaadasa
        response.add(res);
        
        // legyenek benne ezek a panelek
        inputPanel.add(in, BorderLayout.NORTH);
        // The description block sits at the top, the button row in the middle and the sex and age
        // form at the bottom of the BorderLayout.
        inputPanel.add(response, BorderLayout.CENTER);
        inputPanel.add(form, BorderLayout.SOUTH);
        
        // The maximum size limits how far the outer vertical BoxLayout can stretch the input half.
        // The 550 by 500 value matches the preferred size of the output box.
        inputPanel.setMaximumSize(new Dimension(550, 500));
        // Color.decode parses the configured colour string and throws NumberFormatException if it
        // cannot be read as a number, which would abort construction.
        inputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), Custom.getBorderThickness()));
        
        // kimeneti panel leirasa
        Box box2 = Box.createVerticalBox();
        box2.setPreferredSize(new Dimension(550, 500));
        
        // result
        gameResults = new JLabel("A számított eredmények");
        // Wrapping the label in a scroll pane lets long result text scroll instead of overflowing
        // the 550 by 500 box.
        js = new JScrollPane(gameResults);
        box2.add(js);
        
        box2.add(Box.createVerticalStrut(10));
        
        outputPanel.add(box2);
                
        outputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), Custom.getBorderThickness()));      
        gameResults.setForeground(Color.decode(Custom.getBaseTextColor()));
        
        // hozzaadjuk mindket panelt az egeszhez
        add(inputPanel);
        add(outputPanel);
        
        // This call has to come after js is created, because setPanel dereferences js and would
        // throw a NullPointerException if called earlier.
        setPanel("input");
    }
    
    
    // üzenet megjelenítése az üzenet típusa szerint
    @Override
    public void showMessage(String m) {
        // Calling equals on the literals means a null key matches no branch, and any unknown key
        // shows no dialog at all. Each dialog is modal and blocks until it is closed.
        if("loaded".equals(m)) {
            JOptionPane.showMessageDialog(this, "Sikeres betöltés. Kattintson az OK gombra!", "Betöltés", JOptionPane.INFORMATION_MESSAGE);
        }
        else if("mysqlError".equals(m)) {
            JOptionPane.showMessageDialog(this, "Nem sikerült az adatokat elmenteni az adatbázisba!", "Hiba", JOptionPane.ERROR_MESSAGE);
        }
        else if("mysqlOK".equals(m)) {
            JOptionPane.showMessageDialog(this, "Az adatokat sikeresen mentettük!", "Mentés", JOptionPane.INFORMATION_MESSAGE);
        }
        else if("toExcelProblem".equals(m)) {
            JOptionPane.showMessageDialog(this, "Az eredményeket addig nem lehet elmenteni, amíg a játék véget nem ért!", "Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
        }
    }
    
    //===============================
    // GETTERS SETTERS
    // ===============================
    
    public JPanel getInputPanel() {
        return inputPanel;
    }

    // This setter, like every setter below, only reassigns the field. The component already placed
    // in the layout stays there, and the new one is not added, so later calls such as setPanel act
    // on the new object.
    public void setInputPanel(JPanel inputPanel) {
        this.inputPanel = inputPanel;
    }

    public JPanel getOutputPanel() {
        return outputPanel;
    }

    public void setOutputPanel(JPanel outputPanel) {
        this.outputPanel = outputPanel;
    }

    public JLabel getDescription() {
        return description;
    }

    public void setDescription(JLabel description) {
        this.description = description;
    }

    public JLabel getGameInputContent() {
        return gameInputContent;
    }

    public void setGameInputContent(JLabel gameInputContent) {
        this.gameInputContent = gameInputContent;
    }

    public JLabel getGameResults() {
        return gameResults;
    }

    public void setGameResults(JLabel gameResults) {
        this.gameResults = gameResults;
    }

    public JButton getA1() {
        return a1;
    }

    public void setA1(JButton a1) {
        this.a1 = a1;
    }

    public JButton getA2() {
        return a2;
    }

    public void setA2(JButton a2) {
        this.a2 = a2;
    }

    public JButton getIndifferent() {
        return indifferent;
    }

    public void setIndifferent(JButton indifferent) {
        this.indifferent = indifferent;
    }

    // The sex combo is stored in the field nem, and getAge returns the field kor.
    public JComboBox getSex() {
        return nem;
    }

    public void setSex(JComboBox sex) {
        this.nem = sex;
    }

    public JComboBox getAge() {
        return kor;
    }

    public void setAge(JComboBox age) {
        this.kor = age;
    }
    
    @Override
    public void setPanel(String s) {
        // A null argument throws NullPointerException here, and any string other than "input" or
        // "output" leaves visibility unchanged. Each branch sets js explicitly, so the scroll pane
        // is shown only in the output state.
        if(s.equals("input")) {
            this.inputPanel.setVisible(true);
            this.outputPanel.setVisible(false);
            this.js.setVisible(false);
        }
        else if(s.equals("output")) {
            this.outputPanel.setVisible(true);
            this.js.setVisible(true);
            
            this.inputPanel.setVisible(false);
        }
    }

    
}
