package unnamed;

/**
 * A Java object that a web screen registers on its DSBridge web view, so the page's script can call its methods
 * (made by the web business service, IWebBusinessService.createWebInterface()).
 */
public interface WebInterface {
}
