package com.solrolia.LPS2018;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

/**
 * Cordova host activity that loads the start page and routes the hardware Back key into the page's
 * own navigation script.
 */
public class MainActivity extends CordovaActivity
{

// Variable para guardar el último instante en el que se pulsó la tecla de back:
    private long lastBackEventTime=0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing flag mean a normal foreground start; only an explicit true
        // sends the task to the background.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        loadUrl(launchUrl);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Search and session views return to the first toolbar tab, home exits the app, and any
        // other view steps back through the controller.
        String javascriptParaHacerBack = "javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);"
                + "if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } "
                + "else " +
                "  { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } " +
                "else " +
                "    { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); } " +
                "    }" +
                "}";

        // Comprobamos que la tecla pulsada es la de Back
        // y que no se trata de una pulsación larga
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {

            // Presses within 400 ms of the last accepted one are dropped, so a quick double tap
            // runs the script once.
            // Tiempo transcurrido desde la pulsación anterior, en ms
            long timeDiff = event.getEventTime() - lastBackEventTime;

            // Si el tiempo pasado desde la pulsacion anterior es mayor
            // de 400ms
            if (timeDiff > 400) {
                // Actualizo la variable:
                lastBackEventTime = event.getEventTime();
                super.loadUrl(javascriptParaHacerBack);
            }
            // Back is always consumed here, even when throttled, so the activity's default finish
            // never runs.
            return true;

        } else {
            // Dejo a la actividad hacer su tratamiento base del evento
            return super.onKeyDown(keyCode, event);
        }
    }
}
