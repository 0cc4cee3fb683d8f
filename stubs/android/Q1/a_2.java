// Stand-in for Google Mobile Ads (NativeTemplateStyle), which is not served here: the names are those the app calls.
package Q1;

public class a_2 {
}
