/*
 * Abstract activity base that adds nothing to AppCompatActivity; subclasses supply all behavior.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseHost extends AppCompatActivity {
}
