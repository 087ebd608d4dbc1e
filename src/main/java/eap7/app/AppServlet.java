package eap7.app;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Mapping "/" makes this the default servlet, so every path no other mapping claims gets this
 * page.
 */
@WebServlet(name = "AppServlet", urlPatterns = {"/"})
public class AppServlet extends HttpServlet {

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
	
	System.out.println("APP");

        // Set before any bytes are written, since headers are fixed once the response commits.
        response.setContentType("text/html");

	// The page must exist under /WEB-INF; the stream closes even if copying fails.
	try (InputStream is = getServletContext().getResourceAsStream("/WEB-INF/contents.html")) {
		byte[] buffer = new byte[10*1024];
		// copy the whole page to the response
		int n;
		// A read may fill only part of the buffer, so write just those n bytes; a 25 KiB page goes
		// out as 10, 10 and 5 KiB.
		while ((n = is.read(buffer)) != -1) {
			response.getOutputStream().write(buffer, 0, n);
		}
	}
	
    }
    
    /**
     * Handles the HTTP GET method
     * @param request 
     * @param response 
     * @throws javax.servlet.ServletException 
     * @throws java.io.IOException 
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Handles the HTTP POST method
     *
     * @param request
     * @param response
     * @throws javax.servlet.ServletException
     * @throws java.io.IOException
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
