package panther.program;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import panther.client.LogManager;

import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.core.PantherEngine;
import pse.result.Result;
import pse.result.Session;
import pse.util.general.XmlUtils;

public class MarvelAll extends AbstractScore {
	private LogManager lm;
	// Where process writes the response XML, the scores XML and the IIP HTML
	protected File responseOutputFile = new File("responseOutputFile.xml");
	protected File scoresOutputFile = new File("scoresOutputFile.xml");
	protected File iipOutputFile = new File("iipOutputFile.html");

	public MarvelAll(){
		lm = new LogManager();
	}//Constuctor

	/** Get IIP Html
	 * @param requestGradeXML : grade request xml
	 * @return IIP html string
	 * @throws Exception : exception
	 */
	public String getIIPHtml(String requestGradeXML) throws Exception{
		String iip  = "";
		if (requestGradeXML != null) {
			Document requestGradeDoc = parseRequest(requestGradeXML);//as string
			Node requestGradeNode = XmlUtils.getChildNamed(requestGradeDoc, "pse-grade-request");
			//task 
			Node taskNode =  XmlUtils.getChildNamed(requestGradeNode, "panther-task");
			PantherTask task = new PantherTask();
			task.fromMyNode(taskNode);
			//data Map;
			PSEMarvelScore pmc = new PSEMarvelScore();
			HashMap<String, Object> dataMap = pmc.getObservableMap(requestGradeNode);
			iip = process(responseOutputFile, 
					scoresOutputFile, 
					iipOutputFile, 
					task, 
					dataMap,
					taskNode);
		} else {
			throw new Error("PSE grade request XML not found");
		}//if-else
		return iip;
	}//getIIPHtml
	/** Parses the grade request, leaving external entities unresolved
	 * @param xml : grade request xml
	 * @return parsed document
	 * @throws Exception : exception
	 */
	private Document parseRequest(String xml) throws Exception{
		DocumentBuilder builder = XmlUtils.createDocumentBuilder();
		builder.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return builder.parse(new InputSource(new StringReader(xml)));
	}//parseRequest
	/** Sends IIPHtml
	 * @param socket
	 * @param iipHtml
	 * @throws Exception : exception
	 */
	public void sendIIP(Socket socket, String iipHtml) throws Exception{
		String grade = "<pse-grade-response><![CDATA[" + iipHtml +" ]]></pse-grade-response>";
		PrintStream output = new PrintStream(socket.getOutputStream(), true);
		output.print(grade);
		output.write(0);
		output.flush();
	}//sendIIP
	/** Recieves grade request from marvel, up to a 0 byte or end of stream
	 * @param socket
	 * @return String : marvel grade request
	 * @throws Exception : exception
	 */
	public String recieve(Socket socket) throws Exception{
		ByteArrayOutputStream incomingPacketFromPSE = new ByteArrayOutputStream();
		int i = 0;
		while(true){
			i = new DataInputStream(socket.getInputStream()).read();
			if(i==0 || i==-1)
				break;
			incomingPacketFromPSE.write(i);
		}//while
		return incomingPacketFromPSE.toString("UTF-8");
	}//recieve
	/** sends the version xml
	 * @param socket
	 * @throws Exception : error 
	 */
	public void sendVersion(Socket socket) throws Exception{

		Document doc = XmlUtils.createDocumentBuilder().newDocument();

		Element tag = doc.createElement("version");
		PantherEngine engine = new PantherEngine();
		tag.setAttribute("pse", engine.getVersion());
		tag.setAttribute("front-end", "0.0.1");
		doc.appendChild(tag);
		DOMSource source = null;
		TransformerFactory transformerFactory = TransformerFactory.newInstance();

		Transformer transformer = transformerFactory.newTransformer();
		StreamResult result = null;
		try{
			source = new DOMSource(doc);
			result = new StreamResult(new StringWriter());
			transformer.transform(source, result);
		} catch (Exception e){
			System.out.println("Trasnforming error " + e.getMessage()); 
		}
		String resultString = result.getWriter().toString();
		PrintStream outPutStream = new PrintStream(socket.getOutputStream(), true);
		outPutStream.print(resultString);
		outPutStream.write(0);
		outPutStream.flush();
	}//sendVersion

	/** Scores the marvel grade request and generates the IIP html.
	 * @param responseOutputFile : response output file
	 * @param scoreOutputFile : score output file
	 * @param iipOutputFile : IIP output file
	 * @param marvelTask : task
	 * @param dataMap : data map
	 * @param taskNode : the panther-task element of the grade request
	 * @throws Exception : exception 
	 * @return String : IIP html
	 */
	public String process(File responseOutputFile, File scoreOutputFile, File iipOutputFile, 
			PantherTask marvelTask, HashMap<String, Object> dataMap, Node taskNode) throws Exception {

		// Create default form so we get proficiencies
		PantherForm form = createDefaultForm(marvelTask);
		//Session
		Session session = createDefaultSession(form, marvelTask, null);
		
		//Result
		MarvelPreprocessor mPre = new MarvelPreprocessor();
		Result result = mPre.extractResult(session, taskNode);
		
		//score
		PSEMarvelScore pmc = new PSEMarvelScore();
		pmc.setMarvelCompoundObservableEarnedPoints(result, dataMap);
		pmc.setMarvelPrimaryObservable(result, dataMap);
		write(responseOutputFile, result);
		
		//Panther Engine
		PantherEngine engine = instantiateEngine();
		result = engine.score(result, marvelTask, form);
		lm.log("PSE scoring done \nprocessing..............");
		
		//Custom scoring code for marvel data 
		pmc.setMarvelReportingObservable(result, taskNode, dataMap);
		writeFile(scoreOutputFile, result.toXmlString());
		
		//generateIIP 
		String iip = engine.generateIip(result, marvelTask, form);
		writeFile(iipOutputFile, iip);
		lm.log("PSE IIP generated \nprocessing..............");
		
		return iip;
	}//process 
	
	/* Marval Entry point */
	public static void main(String[] args) throws Exception {
		
		Socket socket = null;
		ServerSocket sSocket =null;
		String requestXml = "";
		long startTime = System.currentTimeMillis();
		if (args.length < 3 || args.length > 4) {
			System.out.println("Usage: java -cp pse.jar panther.program.MarvelAll RESPONSE-OUT SCORES-OUT " +
			"IIP-OUT");
			System.out.println("    where:");
			System.out.println("        RESPONSE-OUT    -- output file for Panther Response XML");
			System.out.println("        SCORES-OUT      -- output file for Panther Scores XML");
			System.out.println("        IIP-OUT         -- output file for Panther IIP HTML");
			System.exit(-1);
		}//if
		
		// Output files named on the command line
		File pantherResponseXml = new File(args[0]);
		File scoresXml = new File(args[1]);
		File iipHtml = new File(args[2]);
		try {
			MarvelAll marvelScore = new MarvelAll();
			sSocket = new ServerSocket(40000);
			socket = sSocket.accept();
			marvelScore = new MarvelAll();
			marvelScore.responseOutputFile = pantherResponseXml;
			marvelScore.scoresOutputFile = scoresXml;
			marvelScore.iipOutputFile = iipHtml;
			System.out.println("PSE/Marvel Integrator - Start");
			System.out.println("Please click the Display IIP button in Marvel Validate Scoring tab");
			marvelScore.sendVersion(socket);
			System.out.println("PSE version XML sent \nprocessing..............");
			requestXml = marvelScore.recieve(socket);
			if (requestXml.trim().length() > 0) {
				String iipContent  = marvelScore.getIIPHtml(requestXml);
				if (iipContent.trim().length() > 0) {
					marvelScore.sendIIP(socket, iipContent);
				}//if
			}//if
			System.out.println("PSE/Marvel Integrator - End");
		}//try
		catch (Exception e) {
			System.out.println("Error in MarvelAll " + e.getMessage()); 
		}//catch
		long endTime = System.currentTimeMillis();
		System.out.println("Executed in " + (endTime - startTime) + " ms");
		System.out.println("\nPanther Response XML in " + pantherResponseXml);
		System.out.println("Panther Scores XML   in " + scoresXml);
		System.out.println("Panther IIP HTML     in " + iipHtml + "\n");
	}//MAIN
}//class
