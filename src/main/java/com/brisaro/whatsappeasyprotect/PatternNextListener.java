package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

import java.util.List;

// NEXT of the pattern setup.
class PatternNextListener implements View.OnClickListener
{
  final MainActivity activity;

  PatternNextListener(MainActivity m)
  {
    activity = m;
  }

  /**
   * The first NEXT keeps a pattern of at least 4 nodes and asks for it again; the second accepts
   * only the same pattern, saves it and selects the pattern lock. A different repeat starts over.
   */
  public void onClick(View view)
  {
    boolean es = AppConfig.language.equals("es");
    TextView message = (TextView) activity.patternDialog.findViewById(R.id.txtmje);
    List drawn = activity.lockPatternView.getDrawnPattern();
    activity.lockPatternView.clearDrawnPattern();
    if (!activity.patternEntered)
    {
      if (drawn.size() < 4)
      {
        message.setText(es ? "El patrón debe tener al menos 4 nodos." : "The pattern must have at least 4 nodes.");
        return;
      }
      activity.nodeList = drawn;
      activity.patternEntered = true;
      message.setText(es ? "Repita el patrón y presione siguiente." : "Repeat the pattern and press next.");
    }
    else if (drawn.equals(activity.nodeList))
    {
      activity.savePattern(activity.nodeList);
      activity.savePreference("lockmode", "2");
      AppConfig.lockMode = 2;
      activity.patternDialog.dismiss();
    }
    else
    {
      activity.patternEntered = false;
      message.setText(es ? "Los patrones no coinciden. Ingrese un nuevo patrón." : "The patterns do not match. Enter a new pattern.");
    }
  }
}
