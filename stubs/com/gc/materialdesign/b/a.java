// Stand-in for the material design library's message dialog (shrunk name com.gc.materialdesign.b.a):
// the message, an optional title and a button that closes it.
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a extends Dialog
{
  public a(Context context, String message, String title, String buttonText)
  {
    super(context);
    if (title == null)
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    else
      setTitle(title);
    setCanceledOnTouchOutside(true);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(Color.WHITE);
    layout.setPadding(48, 48, 48, 24);
    TextView text = new TextView(context);
    text.setTextColor(Color.DKGRAY);
    text.setText(message);
    layout.addView(text);
    Button button = new Button(context);
    button.setText(buttonText == null ? "OK" : buttonText);
    button.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        dismiss();
      }
    });
    layout.addView(button);
    setContentView(layout);
  }
}
